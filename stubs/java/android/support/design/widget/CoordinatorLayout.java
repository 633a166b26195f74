// Stand-in for the design library's CoordinatorLayout (the app was decompiled from a build that bundled it):
// a plain vertical LinearLayout holding the app bar and the content, one below the other (no collapsing,
// no behaviors).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's CoordinatorLayout overlaps children like a FrameLayout.
        setOrientation(VERTICAL);
    }
}
