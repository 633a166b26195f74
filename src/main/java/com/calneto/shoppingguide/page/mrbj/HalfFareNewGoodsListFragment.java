package com.calneto.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.model.RushBuyRoundBean;
import com.calneto.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.calneto.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenterImpl;
import com.calneto.shoppingguide.ui.fragment.base.BaseFragment;
import com.calneto.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.calneto.shoppingguide.util.ClickStatHelper;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.b.i;

/**
 * 描述 每日半价 - 商品列表板块
 */

public class HalfFareNewGoodsListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.a_2, GoodsListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList; // 商品列表控件
    private LinearLayoutManager layoutManager;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 下拉刷新
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder; // 错误示意图
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder; // 错误示意文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload; // 重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 重新加载的整体

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载显示

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase; // 暂无商品显示

    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean(); // 获取排期信息
    private HalfFareGoodsListPresenter listPresenter;

    /**
     * This is static, so every fragment instance shares one value. The last onResume() or
     * onPause() call from any instance wins.
     */
    public static int loadState = 0; // 页面状态标记：onResume() 置 0，onPause() 置 1
    private int pageIndex = 0;

    /**
     * The round bean travels as a Serializable argument so that createContentView() can read it back. Arguments
     * survive re-creation, and a constructor parameter would not.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushRound", rushBuyRoundBean);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadState = 0;
    }

    /**
     * description 是可见的，才会加载数据或刷新
     */
    @Override
    protected void lazyLoad() {
        // This reloads only when isVisible and isPrepared are both true and the views are still
        // bound. isPrepared is first set in initViews(), after the list is configured.
        LogUtil.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared && recyclerGoodsList != null) {
            // Position 1 is shown first. It is overwritten below whenever an adapter already
            // exists.
            listPresenter.showCurrentPosition(1);
            // No adapter means this is the first load for this instance: the list is built and
            // loaded with 70004. Otherwise it only restores the float position from the layout
            // manager.
            if (recyclerGoodsList.getAdapter() == null) {
                // The load is skipped while j() returns null.
                if (j() != null) { // activity
                    listPresenter.initList();
                    listPresenter.loadData(70004);
                }
            } else {
                // layoutManager must already be set, which initViews() does before it calls
                // lazyLoad().
                listPresenter.showCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statEnabled) {
            i.d();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        loadState = 1;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The stat key combines the class name and the round. For example, round 3 gives
        // "HalfFareNewGoodsListFragment_3".
        if (statEnabled) {
            i.b(this.getClass().getSimpleName() + "_" + rushBuyRound.getRound());
        }
        ClickStatHelper.recordPage(getContext(), "每日半价");
    }


    /**
     * description 下拉刷新
     */
    @Override
    public void onRefresh() {
        // 刷新
        listPresenter.loadData(70001);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // rushBuyRound is replaced by the argument saved in newInstance, so the default bean is
        // only used before createContentView().
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.a has produced the view, and the fields are filled from that
        // view.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. lazyLoad() checks recyclerGoodsList for null so
        // it can skip work then.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViews() {
        // The order matters here. The layout manager and decoration are set, then isPrepared is
        // raised, and only then is lazyLoad() called, so the first load sees a configured list.
        // The refresh listener is attached last.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(j().getApplicationContext(), 10016, 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void a(int numRandomStartP) {

    }

    /**
     * description 初始化Presenter
     */
    @Override
    public void initPresenter() {
        listPresenter = new HalfFareGoodsListPresenterImpl(this);
    }

    /**
     * description 获取当前activity
     */
    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    /**
     * description 获取RecyclerView
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * description 获取商品排期
     */
    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    /**
     * description 获取下拉刷新布局
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * description 获取列表布局
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * description 暂无商品父布局
     */
    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * description 获取浮标父布局(由Activity提供)
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These getters return the activity's static views. They are null until
        // HalfFareNewActivity.initViews() has run and after its onDestroy, and in between they belong
        // to the latest activity instance.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    /**
     * description 获取浮标 - 数字布局(LinearLayout)
     */
    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    /**
     * description 获取浮标 - 当前编号
     */
    @Override
    public TextView getCurrentNumText() {
        return HalfFareNewActivity.getCurrentNumText();
    }

    /**
     * description 获取浮标总数
     */
    @Override
    public TextView getTotalNumText() {
        return HalfFareNewActivity.getTotalNumText();
    }

    /**
     * description 获取浮标置顶 - 布局(LinearLayout)
     */
    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
    }

    /**
     * description 获取重新加载按钮布局
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * description 获取加载提示布局
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * description 获取重新加载按钮
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
