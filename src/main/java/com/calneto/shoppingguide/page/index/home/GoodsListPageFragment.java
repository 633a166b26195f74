/*
 * A fragment holding a two-column goods grid for one source tag, category id and keyword, all
 * passed in as arguments. It creates a GoodsListPagePresenter, sets up the grid and
 * pull-to-refresh in initViews, and loads only once it is both visible and prepared. As
 * GoodsListPageView it hands the presenter its views, looked up from rootView on each call. For
 * the home and nine sources it also hands over a float button layout that belongs to the host
 * page.
 */
package com.calneto.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.page.index.home.presenter.GoodsListPagePresenter;
import com.calneto.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.calneto.shoppingguide.ui.fragment.base.BaseFragment;
import com.calneto.shoppingguide.ui.widget.GoodsListOrderByView;
import com.calneto.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.calneto.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dataoke.shoppingguide.app550416.R;

/**
 * 商品列表页 -- 一个来源(search 本站搜索, all 全网搜索, home 首页分类, nine 9块9)的两列商品
 */
public class GoodsListPageFragment extends BaseFragment implements GoodsListPageView, OnRefreshListener {
    private GridLayoutManager layoutManager;
    private GoodsListPagePresenter presenter;

    /**
     * The three values live in the arguments Bundle, so initPresenter and getSourceTag read them
     * back from there.
     */
    public static GoodsListPageFragment newInstance(String sourceTag, int cid, String keyword) {
        Bundle args = new Bundle();
        args.putString("source_tag", sourceTag);
        args.putInt("cid", cid);
        args.putString("keyword", keyword);
        GoodsListPageFragment fragment = new GoodsListPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // cid and keyword are fixed for the presenter's life, while the source tag is read for
        // each request through getSourceTag.
        presenter = new GoodsListPagePresenter(this, getArguments().getInt("cid"), getArguments().getString("keyword"));
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list_page, container, false);
    }

    @Override
    protected void initViews() {
        // Two columns; the layout manager is kept so the presenter can ask it for the first
        // visible position.
        layoutManager = new GridLayoutManager(activity, 2);
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new SpaceItemDecoration(activity, 10016, 5));
        getSwipeLayout().setOnRefreshListener(this);
        // isPrepared is set before calling lazyLoad because lazyLoad requires it, together with
        // isVisible, before it loads anything.
        isPrepared = true;
        lazyLoad();
    }

    // 可见且视图已准备好时加载一次
    @Override
    protected void lazyLoad() {
        // The null-adapter check makes loading happen once: initList installs the adapter, so
        // later calls do nothing.
        if (isVisible && isPrepared && getRecyclerView().getAdapter() == null) {
            // initList must run before loadData, because loadData updates the adapter that
            // initList creates.
            presenter.initList();
            presenter.loadData(1);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, which replaces the whole list.
        presenter.loadData(1);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // Views are found on each call instead of being cached, so these getters work only once
        // rootView has been inflated.
        return rootView.findViewById(R.id.swipe_target);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initViews has run.
        return layoutManager;
    }

    // 浮标属于宿主页面：首页分类页用首页的，9块9 用 9块9 的，其他来源没有
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // For the search and all sources this returns null, and the presenter then skips the float
        // button.
        return "home".equals(getSourceTag()) ? IndexHomeFragment.getRelativeFloatBtn()
                : "nine".equals(getSourceTag()) ? IndexNineNewFragment.getFloatButtonLayout() : null;
    }

    @Override
    public LinearLayout getTabContainer() {
        return rootView.findViewById(R.id.linear_goods_list_tab);
    }

    @Override
    public TextView getTvTabLabel() {
        return rootView.findViewById(R.id.tv_goods_list_tab_label);
    }

    @Override
    public TextView getTvTabTitle() {
        return rootView.findViewById(R.id.tv_goods_list_tab_title);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return rootView.findViewById(R.id.linear_goods_list_header);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return rootView.findViewById(R.id.linear_goods_list_footer);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return rootView.findViewById(R.id.linear_goods_list_empty);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return rootView.findViewById(R.id.goods_list_order_by);
    }

    @Override
    public Button getReloadButton() {
        return rootView.findViewById(R.id.btn_error_reload);
    }

    @Override
    public View getCutLineView() {
        return rootView.findViewById(R.id.view_goods_list_cut_line);
    }

    @Override
    public String getSourceTag() {
        return getArguments().getString("source_tag");
    }
}
