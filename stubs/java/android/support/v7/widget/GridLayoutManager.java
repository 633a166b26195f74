// Stand-in for the support library's GridLayoutManager (the app was decompiled from a build that bundled it):
// a vertical list laid out in rows of spanCount equal-width columns; a row is as tall as its tallest item.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // The library throws below 1.
        this.spanCount = Math.max(1, spanCount);
    }
}
