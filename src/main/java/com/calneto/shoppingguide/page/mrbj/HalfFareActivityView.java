/*
 * Exposes the half-fare activity's tabs, pager, loading and tab-background layouts;
 * HalfFareNewActivity implements it and passes itself to HalfFareActivityPresenterImpl.
 */
package com.calneto.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 每日半价页面 -- 接口
 */

public interface HalfFareActivityView {
    BaseActivity getActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackLayout();
}
