/*
 * Serves one CategoryLevel2Fg page per CategoryLevel2Base entry to a pager, so page i shows the
 * right-hand content of first-level category i. setData swaps the list and calls
 * notifyDataSetChanged, so the pager reads getCount again.
 */
package com.calneto.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.calneto.shoppingguide.page.index.category1.CategoryLevel2Fg;
import com.calneto.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 右侧页面适配器 -- 每个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {
    private List<CategoryLevel2Base> pages;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> pages) {
        super(fm);
        this.pages = pages;
    }

    public void setData(List<CategoryLevel2Base> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the entry at this position each time the pager asks for
        // one.
        return CategoryLevel2Fg.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
