/*
 * A row of sort labels from a string array, one equal-width TextView per entry, where a label's
 * index is its sort value. Clicking a label marks only that one selected, stores the index and
 * tells the listener. Clicking the current label does nothing. The first label starts selected,
 * which matches sort's default of 0.
 */
package com.calneto.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app550416.R;

/**
 * 排序栏 -- 综合/销量/价格(goods/list 的 sort 0/1/2)，选中的排序词标记出来
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(int sort);
    }

    private OnOrderChangedListener listener;
    /**
     * Index of the selected label; it starts at 0, the label the constructor marks selected.
     */
    private int sort;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] words = getResources().getStringArray(R.array.search_order_by);
        for (int i = 0; i < words.length; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int order = i;
            TextView word = new TextView(context);
            word.setText(words[i]);
            word.setGravity(Gravity.CENTER);
            word.setTextColor(getResources().getColorStateList(R.color.color_tab_text));
            word.setSelected(i == 0);
            word.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(order);
                }
            });
            // Width 0 with weight 1 splits the row equally among the labels.
            addView(word, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    private void select(int order) {
        // Repeat clicks on the current label neither redraw nor notify the listener.
        if (order == sort) {
            return;
        }
        sort = order;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == order);
        }
        if (listener != null) {
            listener.onOrderChanged(order);
        }
    }
}
