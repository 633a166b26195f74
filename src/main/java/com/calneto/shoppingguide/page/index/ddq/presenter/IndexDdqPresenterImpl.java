/*
 * Loads the rush-buy rounds and turns them into one goods list page and one indicator title per
 * round. loadData shows the loading layout and requests rush/rounds of type ddq off the main
 * thread, then handles the reply on the main thread. On success it makes the indicator and pager
 * follow each other, shows the tab bar and hides loading. On failure it hides loading and shows
 * the error layout, whose button calls loadData again.
 */
package com.calneto.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.RushBuyRoundBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.ddq.IndexDdqView;
import com.calneto.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.calneto.shoppingguide.util.common.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咚咚抢 -- Presenter 实现
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Clearing a previous error first means a retry starts from the loading state.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every call and simply runs loadData once more.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Request parameters go through ParamsUtil, which also receives the host activity when it
        // builds the final params.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("rush/rounds"));
        map.put("type", ParamsUtil.toParam("ddq"));
        // Subscribing on the io scheduler and observing on the main thread keeps the request off
        // the UI thread, while every view change runs on the UI thread.
        ApiClient.getService("http://mapi.shopping.example/")
                .getRushBuyRounds(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Fragments and titles are added in round order, so index i in both lists
                        // refers to the same round. An empty round list gives an empty pager.
                        for (RushBuyRoundBean round : response.getData()) {
                            fragments.add(HalfFareNewGoodsListFragment.newInstance(round));
                            titles.add(round.getTitle());
                        }
                        final ViewPager pager = view.getViewPager();
                        final RecyclerIndicatorView indicator = view.getRecyclerIndicator();
                        // 指示器与页面同步：点击场次翻页，翻页时选中场次
                        indicator.setTitles(titles);
                        indicator.setOnItemClickListener(new RecyclerIndicatorView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                pager.setCurrentItem(position);
                            }
                        });
                        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Swiping the pager moves the indicator highlight to the matching
                                // round.
                                indicator.setSelected(position);
                            }
                        });
                        // The adapter gets the titles in the same order as the fragments.
                        pager.setAdapter(new TabFgAdapter(view.getSupportFragmentManager(), fragments, titles));
                        // The pager starts on page 0, so the indicator is set to match it directly
                        // instead of waiting for a page change.
                        indicator.setSelected(0);
                        // The tab bar appears only after a successful load.
                        view.getRelativeTabBac().setVisibility(View.VISIBLE);
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is logged and turned into the error state; nothing is retried
                        // until the reload button is pressed.
                        LogUtil.error("IndexDdqPresenter_loadData---HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
