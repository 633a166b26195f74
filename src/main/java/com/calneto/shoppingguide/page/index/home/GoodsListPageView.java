/*
 * Declares the views a goods-list page fragment hands to its callers: the host activity, the
 * recycler with its swipe layout and grid layout manager, the tab container and labels, the
 * header, footer and empty layouts, the float-button layout, an order-by widget, a reload button
 * and a cut line, plus a source tag string. It holds no state; an implementing fragment supplies
 * each value.
 */
package com.calneto.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.ui.widget.GoodsListOrderByView;
import com.calneto.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 各 T 二级页 fragment 视图抽象接口
 */

public interface GoodsListPageView {

    /**
     * 获取宿主activity
     *
     * @return 返回宿主activity
     */
    Activity getHostActivity();


    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getTabContainer();

    TextView getTvTabLabel();

    TextView getTvTabTitle();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    LinearLayout getEmptyLayout();

    GoodsListOrderByView getOrderByView();

    /**
     * 获取重新加载按钮
     */
    Button getReloadButton();

    View getCutLineView();

    String getSourceTag();
}
