/*
 * Declares the views a recycler-based page exposes: the host activity, the RecyclerView with its
 * swipe layout and grid layout manager, a float-button layout, a top layout, left and right tab
 * labels with their layout, and a cut line. It contains only accessors and holds no state of its
 * own.
 */
package com.calneto.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageView {

    /**
     * jumbo二级页 视图抽象接口
     */

        /**
         * 获取宿主activity
         *
         * @return 返回宿主activity
         */
        Activity getHostActivity();

        RecyclerView getRecyclerView();

        SwipeToLoadLayout getSwipeLayout();

        RelativeLayout getFloatBtnLayout();

        LinearLayout getLinearTopLayout();

        TextView getTvTabLeft();

        TextView getTvTabRight();

        LinearLayout getLinearTabLayout();

        View getCutLine();

        GridLayoutManager getGridLayoutManager();

    }
