/*
 * Renders one text tab per page of a ViewPager's adapter and keeps the tabs and pages in sync in
 * both directions. setViewPager rebuilds the tabs, and a tap calls setCurrentItem on the pager.
 * The pager's page-selected callback and setTextSizes both go through selectTab. selectTab marks
 * the chosen tab selected, gives it the larger text size, and posts a smooth scroll that brings it
 * into view. Tab state lives only in the children of tabsContainer, so setViewPager must run
 * before any selection has an effect.
 */
package com.calneto.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app550416.R;

/**
 * 文字标签栏 -- 显示 ViewPager 各页的标题，点击标签切换页面，选中的标签高亮并滚动到可见处
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's single child; tab views are created and added to it.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float textSize = 15.0F;
    private float selectedTextSize = 17.0F;
    /**
     * Pixels left between the view's left edge and the selected tab after scrolling; it starts at
     * 0.
     */
    private int scrollOffset;

    /**
     * Only page selection matters here, so swipes and programmatic page changes move the highlight
     * the same way taps do.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * The container wraps its content width, so a row of tabs wider than the view scrolls instead
     * of squeezing.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The listener is added only when a different pager is passed, so calling again with the same
     * pager does not register it twice. The pager must already have its adapter, because the tab
     * count and titles are read from it here.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != pager) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Converts 12dp to whole pixels by truncation; at density 2.0 this gives 24 px of side
        // padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index lets each click listener remember its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A colour state list is used so that the setSelected call in selectTab changes the
            // text colour.
            tab.setTextColor(getResources().getColorStateList(R.color.color_tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Highlights and scrolls to the pager's current page right away instead of waiting for a
        // page change.
        selectTab(pager.getCurrentItem());
    }

    /**
     * Values go to TextView.setTextSize(float), which reads them as sp. They are reapplied at once
     * if a pager is already attached.
     */
    public void setTextSizes(float normal, float selected) {
        textSize = normal;
        selectedTextSize = selected;
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    /**
     * A position outside the tab range leaves every tab unselected, and getChildAt then returns
     * null, so no scroll is posted.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(i == position ? selectedTextSize : textSize);
        }
        final View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Posted so that it runs after the size changes above have been laid out, when getLeft
            // reflects the new tab widths.
            post(new Runnable() {
                @Override
                public void run() {
                    // Example: a tab whose left edge is at 300 px with an offset of 100 px scrolls
                    // to 200. The first tab always scrolls fully to 0.
                    smoothScrollTo(position == 0 ? 0 : selected.getLeft() - scrollOffset, 0);
                }
            });
        }
    }
}
