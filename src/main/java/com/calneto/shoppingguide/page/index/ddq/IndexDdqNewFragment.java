/*
 * Fragment for one index page, with a tab indicator, a view pager, a loading layout and an
 * error/reload layout. createContentView inflates the layout and stores the float-button,
 * coordinator and app bar views in static fields, so other code can reach them through the static
 * getters without an instance. initViews then tracks the app bar offset, marks the fragment
 * prepared and tries lazyLoad. lazyLoad asks the presenter, which initPresenter builds with this
 * fragment as its view, to load data only while the page is visible and prepared and the pager has
 * no adapter. onDestroyView clears the bound and static views.
 */
package com.calneto.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.calneto.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.calneto.shoppingguide.util.ClickStatHelper;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    /**
     * The float button views are static, so they always refer to the most recently bound instance
     * until onDestroyView() clears them.
     */
    private static RelativeLayout relativeFloatBtn; //  浮动按钮
    private static LinearLayout linearFloatBtnNum; //  浮动按钮，当前/总数
    private static LinearLayout linearToTop; //  浮动按钮，回到顶部
    private static TextView tvCurrentNum;   // 浮动按钮，当前
    private static TextView tvTotalNum; //    浮动按钮，总数

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;    //  顶部appbar布局
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载框布局
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;   // 加载失败圖標
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;   //    加載失敗提示文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;  //   加載失敗，重新加載button
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private IndexDdqPresenter presenter;    //  提供的逻辑方法

    /**
     * AppBarLayout的头部偏移量，0代表滑到顶部
     */
    public static int scrollOffset = 0;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearToTop() {
        return linearToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return false;
        else return true;
    }

    /**
     * Puts the given tag into the arguments Bundle under the key "tag" before returning the
     * fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.debug("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The statistics calls run only when statEnabled is set; the ClickStatHelper page record
        // below runs on every visibility.
        if (statEnabled) {
            StatService.onPageStart(j(), "\u549a\u549a\u62a2");
            i.b(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        }
        ClickStatHelper.recordPage(getContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statEnabled) {
            StatService.onPageEnd(j(), "\u549a\u549a\u62a2");
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Needs createContentView to have already assigned the static appBarLayout; if it is still
        // null, this throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports offsets of zero or below, so collapsing the bar by 120
                // pixels stores -120 here; the value is static and is overwritten by whichever
                // instance last got a callback.
                scrollOffset = verticalOffset;
            }
        });

        // Sets isPrepared before calling lazyLoad, which would otherwise skip the load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. Each instance that runs this overwrites the
        // static view fields below, so the statics always point at the latest inflated layout.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        //  浮动按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvCurrentNum = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvTotalNum = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields after the parent teardown, then the static views.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        // Chained assignment sets both static fields to null in one statement, as on the next
        // line.
        linearFloatBtnNum = linearToTop = null;
        tvCurrentNum = tvTotalNum = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return m();
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
