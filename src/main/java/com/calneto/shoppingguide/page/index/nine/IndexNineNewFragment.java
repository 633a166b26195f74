/*
 * Shows a page with a navigation list, a tab strip over a view pager, loading and error views and
 * a floating to-top button, and hands loading to a NinePresenter that reaches the views through
 * the NineView getters. createContentView inflates the layout, the bound fields are filled, and
 * initViews then inserts the tab strip, wires pull-to-refresh and marks the page prepared. The
 * float-button views, coordinatorLayout, appBarLayout and verticalOffset are static and shared by
 * every instance.
 */
package com.calneto.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.calneto.shoppingguide.page.index.nine.presenter.NinePresenter;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.calneto.shoppingguide.util.ClickStatHelper;
import com.xckj.stat.sdk.b.i;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineView {

    /**
     * This field is found by id in createContentView rather than bound, so unbind leaves it set.
     */
    public SwipeToLoadLayout swipeToLoadLayout;//下拉刷新父容器
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    private CustomTabLayout tabLayout;//九宫格二级导航
    @Bind(R.id.tab)
    FrameLayout indicatorBase;//tab切换指示标Base
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//九宫格内容列表子页
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //浮动返回顶部按钮
    private static RelativeLayout floatButtonLayout;
    /**
     * These are static, so the latest initViews overwrites them for every instance, and any
     * instance's onDestroyView sets them to null.
     */
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView floatNumCurrent, floatNumTotal;

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }


    public static CoordinatorLayout coordinatorLayout;

    public static AppBarLayout appBarLayout;
    /**
     * Only the offset listener in initViews writes this value. It is 0 when the app bar is fully
     * expanded and negative as the bar collapses, for example -120 after the bar is scrolled up by
     * 120 pixels.
     */
    public static int verticalOffset = 0;//AppBarLayout当前偏移量

    //Presenter
    NinePresenter presenter;


    /**
     * Stores the label in the arguments under the key "tag"; this class never reads it back.
     */
    public static IndexNineNewFragment newInstance(String from_label_name) {
        Bundle b = new Bundle();
        b.putString("tag", from_label_name);

        IndexNineNewFragment homeNineFragment = new IndexNineNewFragment();
        homeNineFragment.setArguments(b);
        return homeNineFragment;
    }

    //返回键时为false，其余按键为true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both call the presenter, so it must exist before either of them
        // runs.
        presenter = new IndexNinePresenter(this);
    }

    //进入页面不直接执行初始化动作，根据情况初始化动作
    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible and initViews has finished, and then only once. A set
        // adapter means the data already arrived.
        if (isVisible && isPrepared) {
            // Any exception, such as one from a null viewpager after unbind, is caught and
            // dropped. If no adapter was set, the next lazyLoad call tries the load again.
            try{
                if(viewpager.getAdapter() == null){
                    presenter.loadData(70002);
                }
            }catch (Exception e){}
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (statEnabled) {
            // The page name is the simple class name, an underscore and a fixed label, which gives
            // "IndexNineNewFragment_九块九" for this class.
            i.b(getClass().getSimpleName() + "_" + "九块九");
        }

        // This call runs whether or not statEnabled is set.
        ClickStatHelper.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only calls i.d() when the page was shown, keeping it paired with the call in onVisible.
        if (statEnabled) {
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationView() {
        return this.recyclerNineNewNavigation;
    }

    /**
     * tabLayout is not bound, so it stays null until initViews finds it inside the inflated tab
     * strip.
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return this.viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return this.linearErrorReload;
    }

    @Override
    protected void initViews() {
        // indicatorBase must already be bound here, so view binding has to run before initViews.
        final LayoutInflater inflater = LayoutInflater.from(j());
        //将二级导航栏插入基容器布局
        indicatorBase.addView(inflater.inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        //基于二级导航栏布局设定二级导航栏样式
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14f, 14f);
        //设置TAB滚动偏移
        tabLayout.setScrollOffset(5);

        // swipeToLoadLayout is set in createContentView, so that must run before initViews or this line
        // throws.
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh stays off until the offset listener reports that the app bar is fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);

        //浮动TO-TOP按钮相关初始化
        floatButtonLayout = rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        //为AppBarLayout实现监听事件，监听其在运动过程中值变化
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //滚动时的开始位置为0
                verticalOffset = i;
                //偏移不小于0时（全部展开状态）才允许下拉刷新
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared is set before lazyLoad is called so that its check can pass. If the page is
        // not visible yet, the call does nothing and loading waits for a later lazyLoad.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        //绑定View
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }


    @Override
    public FragmentManager getFragmentManager() {
        return m();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, then the static views.
        ButterKnife.unbind(this);
        floatButtonLayout = null;
        floatNumLayout = floatToTopLayout = null;
        floatNumCurrent = floatNumTotal = null;
        // verticalOffset is not reset here and keeps the last value the listener wrote.
        coordinatorLayout = null;
        appBarLayout = null;

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // This runs only while refresh is enabled, which the offset listener allows only at an
        // offset of 0 or more.
        presenter.refreshData();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return this.indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return this.linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return this.btnErrorReload;
    }
}
