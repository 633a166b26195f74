/*
 * Loads the half-price schedule rounds and turns each into a tab page of a pager, with the round's
 * title as the tab text. initData is the single entry point: it shows the loading view and
 * requests the rounds off the main thread. On success it installs the pages, binds the tab strip,
 * reveals the tab bar and hides loading. On failure it logs and hides loading only, so no tabs
 * appear and no retry is offered.
 */
package com.calneto.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.RushBuyRoundBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.mrbj.HalfFareActivityView;
import com.calneto.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.util.common.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日半价页面 -- Presenter 实现
 */
public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {
    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // Loading is shown before the request and hidden in both outcomes.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("rush/rounds"));
        map.put("type", ParamsUtil.toParam("halffare"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getRushBuyRounds(ParamsUtil.buildParams(map, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        // Pages and titles are built in one loop, so tab i always opens round i in
                        // server order.
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (RushBuyRoundBean round : response.getData()) {
                            // Each page receives its whole round object rather than just an id.
                            fragments.add(HalfFareNewGoodsListFragment.newInstance(round));
                            titles.add(round.getTitle());
                        }
                        // The pages are managed by the activity's support fragment manager.
                        view.getViewPager().setAdapter(new TabFgAdapter(view.getActivity().getSupportFragmentManager(), fragments, titles));
                        view.getTabLayout().setViewPager(view.getViewPager());
                        // The tab bar is revealed only here, so a failed load leaves it in
                        // whatever state the layout set.
                        view.getTabBackLayout().setVisibility(View.VISIBLE);
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HalfFareActivityPresenter_initData---HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                });
    }
}
