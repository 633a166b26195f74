/*
 * Feeds VerticalTabLayout one plain text tab per first-level category, taking the tab count from
 * the list size and each title from CategoryLevel1.getTitle.
 */
package com.calneto.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.calneto.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout.TabInfo;
import com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;

import java.util.List;

/**
 * 左侧标签适配器 -- 每个一级分类一个文字标签
 */
public class CategoryLevel1TabAdapter implements VerticalTabAdapter {
    private final List<CategoryLevel1> tabs;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public TabInfo.TabBadge getBadge(int position) {
        // No tab carries a badge.
        return null;
    }

    @Override
    public TabInfo.TabItem getTabItem(int position) {
        return new TabInfo.TabItem(tabs.get(position).getTitle());
    }

    /**
     * Weight and item type are 0 for every position.
     */
    @Override
    public int getTabWeight(int position) {
        return 0;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
