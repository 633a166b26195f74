/*
 * Pages through goods/list for one source, category, keyword and sort order, keeping every loaded
 * item in one list shown by a GoodsListAdapter. initList must run first: it installs the adapter
 * and hooks up scrolling, the sort bar and the reload button, each of which calls loadData. Page 1
 * replaces the list and later pages append to it. The loading and lastPage flags stop the scroll
 * listener from asking for more while a request is running or after a short page.
 */
package com.calneto.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.home.GoodsListPageView;
import com.calneto.shoppingguide.page.index.home.bean.HomePickGoods;
import com.calneto.shoppingguide.ui.adapter.GoodsListAdapter;
import com.calneto.shoppingguide.ui.widget.GoodsListOrderByView;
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
 * 商品列表页 -- Presenter: 按来源和排序分页加载 goods/list，滚动到底加载下一页
 */
public class GoodsListPagePresenter {
    /**
     * The number of items in a full page; a reply with fewer items marks the last page.
     */
    private static final int PAGE_SIZE = 10;
    private final GoodsListPageView view;
    private final int cid;
    private final String keyword;
    /**
     * Passed to the adapter and only ever cleared or appended to, never reassigned.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private GoodsListAdapter adapter;
    /**
     * Stays 0 until the sort bar reports an order.
     */
    private int sort;
    /**
     * The last page that loaded successfully; the next page requested is page + 1.
     */
    private int page;
    private boolean loading;
    private boolean lastPage; // 不足一页即最后一页

    public GoodsListPagePresenter(GoodsListPageView view, int cid, String keyword) {
        this.view = view;
        this.cid = cid;
        this.keyword = keyword;
    }

    // 设置列表、排序栏、滚动到底加载下一页和重新加载按钮
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity(), goodsList, R.layout.item_search_goods_grid);
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The position is 1-based: a first visible index of 0 gives 1, which hides the
                // float button.
                showFloatBtn(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
                // The next page loads only on a downward scroll that reaches the bottom, while no
                // request is running and the last reply was a full page. Example: replies of 10
                // and then 4 items load pages 1 and 2, and then loading stops.
                if (dy > 0 && !loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    loadData(page + 1);
                }
            }
        });
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int orderBy) {
                // A new order restarts from page 1 with that sort value.
                sort = orderBy;
                loadData(1);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(1);
            }
        });
    }

    // 宿主页面的浮标：滚过第一个商品后显示位置，点击回到顶部
    private void showFloatBtn(int position) {
        final RelativeLayout floatBtn = view.getFloatBtnLayout();
        if (floatBtn == null) {
            return;
        }
        // The float button shows the current position over the number of goods loaded so far, not
        // over all matching goods.
        floatBtn.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(position));
        ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(goodsList.size()));
        // The to-top click listener is set again on every scroll event.
        floatBtn.findViewById(R.id.linear_float_btn_to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }

    // 第 1 页替换列表(首次加载、排序、下拉刷新、重新加载)，之后的页接在后面
    public void loadData(final int toPage) {
        loading = true;
        // The error layout is taken to be the reload button's parent, and it is hidden at the
        // start of every request.
        final View errorLayout = (View) view.getReloadButton().getParent();
        errorLayout.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("goods/list"));
        map.put("source", ParamsUtil.toParam(view.getSourceTag()));
        map.put("cid", cid);
        map.put("keyword", ParamsUtil.toParam(keyword));
        map.put("sort", sort);
        map.put("page", toPage);
        ApiClient.getService("http://mapi.shopping.example/")
                .getGoodsList(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<HomePickGoods>>() {
                    @Override
                    public void call(BaseResponse<HomePickGoods> response) {
                        List<NormGoodsBean> list = response.getData().getList();
                        // Page 1 clears the old goods and jumps to the top, so a new sort, refresh
                        // or reload starts fresh.
                        if (toPage == 1) {
                            goodsList.clear();
                            view.getRecyclerView().scrollToPosition(0);
                        }
                        goodsList.addAll(list);
                        page = toPage;
                        // A reply of exactly 10 items leaves lastPage false, so one more request
                        // follows; an empty reply then sets it.
                        lastPage = list.size() < PAGE_SIZE;
                        loading = false;
                        adapter.notifyDataSetChanged();
                        view.getEmptyLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        // The end footer shows only when there are goods and no more pages; an
                        // empty result shows the empty layout instead.
                        view.getFooterLayout().setVisibility(lastPage && !goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("GoodsListPagePresenter_loadData---HTTP_ERROR->" + throwable.toString());
                        // On failure, page is not advanced, so the next scroll to the bottom asks
                        // for the same page again.
                        loading = false;
                        errorLayout.setVisibility(View.VISIBLE);
                        view.getSwipeLayout().setRefreshing(false);
                    }
                });
    }
}
