/*
 * Shows one half-price round's goods in a list with a floating position counter and a back-to-top
 * button. initList must run before loadData because it creates the adapter that the success
 * callback notifies; it also wires scrolling to showCurrentPosition and the reload button to
 * loadData. loadData fetches the first page of the round's goods and replaces the contents of
 * goodsList, the list the adapter was built on. showCurrentPosition reads the size of that list
 * for the counter.
 */
package com.calneto.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.home.bean.HomePickGoods;
import com.calneto.shoppingguide.page.mrbj.GoodsListView;
import com.calneto.shoppingguide.ui.adapter.GoodsListAdapter;
import com.calneto.shoppingguide.util.common.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日半价商品列表 -- Presenter 实现
 */
public class HalfFareGoodsListPresenterImpl implements HalfFareGoodsListPresenter {
    private final GoodsListView view;
    /**
     * Never reassigned; loadData clears and refills it in place.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private GoodsListAdapter adapter;

    public HalfFareGoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getCurrentActivity(), goodsList);
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions are shown counting from 1. A first visible index of 4 shows 5, while
                // an empty list reports -1, which gives 0 and hides the counter.
                showCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry uses 70004, the type that shows the full loading view.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(final int type) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only 70004 shows the loading view; a pull refresh such as 70001 keeps the list visible
        // under the refresh spinner.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("goods/list"));
        map.put("source", ParamsUtil.toParam("round"));
        // The round id comes from the view, while sort 0 and page 1 are fixed, so each call
        // requests only the first page.
        map.put("round", ParamsUtil.toParam(view.getRushBuyRound().getRound()));
        map.put("sort", ParamsUtil.toParam("0"));
        map.put("page", ParamsUtil.toParam("1"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getGoodsList(ParamsUtil.buildParams(map, view.getCurrentActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<HomePickGoods>>() {
                    @Override
                    public void call(BaseResponse<HomePickGoods> response) {
                        // The new page replaces the old contents entirely; an empty result shows
                        // the empty layout.
                        goodsList.clear();
                        goodsList.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HalfFareGoodsListPresenter_loadData---HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // On failure the previous goods stay in goodsList while the error view is
                        // shown.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    @Override
    public void showCurrentPosition(int position) {
        RelativeLayout floatBtnLayout = view.getFloatBtnLayout();
        // The page may lack the floating counter, so a null layout ends the method before any
        // other view is touched.
        if (floatBtnLayout == null) {
            return;
        }
        // Position 1 means the first item is at the top, so the counter hides; position 7 with 40
        // loaded goods shows 7 and 40.
        if (position > 1) {
            floatBtnLayout.setVisibility(View.VISIBLE);
            view.getCurrentNumText().setText(String.valueOf(position));
            view.getTotalNumText().setText(String.valueOf(goodsList.size()));
        } else {
            floatBtnLayout.setVisibility(View.GONE);
        }
        // 浮标属于页面，由当前显示的列表接管置顶
        view.getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }
}
