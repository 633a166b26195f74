/*
 * Gives a presenter access to the 9.9 page's host activity, a fragment manager for its child
 * pages, and the widgets it fills or toggles: the category grid, tab strip, pager, pull-to-refresh
 * layout, and the loading and error-with-reload views.
 */
package com.calneto.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9 页面视图接口，IndexNineNewFragment 实现
 */
public interface NineView {

    Activity getActivity();

    /** 子页面的 FragmentManager */
    FragmentManager getFragmentManager();

    RecyclerView getNavigationView();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
