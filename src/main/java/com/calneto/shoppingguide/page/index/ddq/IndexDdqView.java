/*
 * The screen surface the rush-buy presenter works through. It exposes the host activity, the
 * fragment manager for the round pages, and the views for the tab bar, indicator, pager, loading,
 * error and reload states.
 */
package com.calneto.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢 -- 接口
 */
public interface IndexDdqView {
    Activity getHostActivity();

    // 场次页面所在的 Fragment 管理器
    FragmentManager getSupportFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecyclerIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
