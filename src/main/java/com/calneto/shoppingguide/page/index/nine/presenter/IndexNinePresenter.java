/*
 * Fetches the category list, turns each category into a goods page in a tabbed pager, and mirrors
 * the category names in a five-column grid whose cells jump to the matching page. loadData drives
 * everything: it resets the error view and sends one request. On success it rebuilds the pager,
 * tab strip and grid; on failure it arms the reload button to retry. Both outcomes end in finish,
 * which settles the loading, error and refresh indicators, and refreshData reuses loadData without
 * the full-page loading view.
 */
package com.calneto.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.db.Today_Classify;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.home.GoodsListPageFragment;
import com.calneto.shoppingguide.page.index.nine.NineView;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app550416.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 9块9 -- 分类导航、分类标签和各分类的 9.9 元商品页
 */
public class IndexNinePresenter implements NinePresenter {
    /**
     * All widget access goes through this view; the presenter keeps no other state between loads.
     */
    private final NineView view;

    public IndexNinePresenter(NineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
        // Only type 70002 shows the full-page loading view; any other type, such as 70001 from
        // refreshData, relies on the pull-to-refresh indicator instead.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error view is hidden before each request so that a retry does not leave the previous
        // failure on screen while it runs.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("home/classify"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getTodayClassify(ParamsUtil.buildParams(map, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(BaseResponse<List<Today_Classify>> response) {
                        // Fragments and titles are filled in the same loop, so index i in both
                        // lists, in the pager and in the grid all refer to the same category; the
                        // grid's click handler depends on this.
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify classify : response.getData()) {
                            fragments.add(GoodsListPageFragment.newInstance("nine", classify.getCid(), ""));
                            titles.add(classify.getName());
                        }
                        // A new adapter is built on every successful load, so a refresh replaces
                        // all category pages rather than updating them.
                        view.getViewPager().setAdapter(new TabFgAdapter(view.getFragmentManager(), fragments, titles));
                        view.getTabLayout().setViewPager(view.getViewPager());
                        showNavigation(titles);
                        finish(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNinePresenter_loadData---HTTP_ERROR->" + throwable.toString());
                        // The reload button is armed only after a failure, and its retry passes
                        // 70002 so that the loading view shows again.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(70002);
                            }
                        });
                        finish(true);
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData(70001);
    }

    // 收起加载中、结束下拉刷新；出错时显示重新加载
    private void finish(boolean error) {
        // Runs once per load outcome and always stops the pull-to-refresh spinner, whichever type
        // started the load.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(error ? View.VISIBLE : View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    // 顶部导航：分类名网格，点击切到该分类页
    private void showNavigation(final List<String> titles) {
        RecyclerView navigation = view.getNavigationView();
        // Five columns: for example, 12 categories fill two full rows and a third row with 2
        // cells.
        navigation.setLayoutManager(new GridLayoutManager(view.getActivity(), 5));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell's root view is cast to TextView when bound, so item_nine_navigation
                // must have a TextView as its root.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView).setText(titles.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getViewPager().setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The item count follows the titles list captured at load time; a later load
                // installs a new adapter instead of changing this one.
                return titles.size();
            }
        });
    }
}
