/*
 * Gives a list presenter one goods-list page's activity, round bean, recycler, refresh, empty,
 * error and loading views, plus the shared float-button views. HalfFareNewGoodsListFragment
 * implements it and passes itself to HalfFareGoodsListPresenterImpl.
 */
package com.calneto.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.model.RushBuyRoundBean;
import com.calneto.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品列表 -- 接口
 */

public interface GoodsListView {
    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In HalfFareNewGoodsListFragment this and the next four getters read the activity's static
     * views, so they are null before its initViews() and after its onDestroy.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
