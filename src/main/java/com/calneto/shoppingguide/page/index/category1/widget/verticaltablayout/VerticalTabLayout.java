/*
 * A scrollable column of text tabs built from a VerticalTabAdapter. Tapping a tab selects it and
 * notifies every registered listener, and a repeat tap on the current tab is reported as
 * reselected. Call setTabHeight before setTabAdapter, because heights are applied only when the
 * tabs are built. Add listeners before setTabAdapter if they need to hear its initial selection of
 * tab 0.
 */
package com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排标签 -- 适配器的每个标签一行，点击选中
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    /**
     * Holds the tab views in adapter order, so a child index equals a tab position.
     */
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected, so the first setTabSelected after building is reported as a
     * new selection.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs);
    }

    public void setTabHeight(int px) {
        tabHeight = px;
    }

    /**
     * Rebuilds all tabs and resets the selection before selecting tab 0. With an empty adapter,
     * tab 0 has no child and listeners receive a null tab.
     */
    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabs.removeAllViews();
        selected = -1;
        for (int n = 0; n < adapter.getCount(); n++) {
            final int position = n;
            TabItemView tab = new TextTabItemView(getContext(), adapter.getTabItem(n).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabs.addView(tab, LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
        }
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    // 选中标签并告知监听者（已选中的为 reselected）
    public void setTabSelected(int position) {
        // Every tab's checked state is set again, so only the tab at position ends up checked; a
        // position out of range leaves all of them unchecked and passes a null tab.
        TabItemView tab = (TabItemView) tabs.getChildAt(position);
        for (int n = 0; n < tabs.getChildCount(); n++) {
            ((TabItemView) tabs.getChildAt(n)).setChecked(n == position);
        }
        // Reselection is decided before selected is updated.
        boolean reselected = position == selected;
        selected = position;
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
