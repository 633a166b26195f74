package com.calneto.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间隔 -- 每个条目之后留出 dp 的空白
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels, rounded to the nearest from dp in the same way as DensityUtil.dp2px.
     */
    private final int space;

    /**
     * type names the list kind (10016 is the one the app passes); every kind wants its space
     * after each item.
     */
    public SpaceItemDecoration(Context context, int type, int dp) {
        space = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Only the bottom is set, so the last item gets the space too and nothing goes above the
        // first.
        outRect.bottom = space;
    }
}
