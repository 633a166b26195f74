/*
 * Abstract base for a tab view: a FrameLayout that also implements Checkable, so a tab can hold a
 * checked state.
 */
package com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable {

    public TabItemView(Context context) {
        super(context);
    }

}
