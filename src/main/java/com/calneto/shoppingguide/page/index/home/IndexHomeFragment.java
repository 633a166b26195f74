/*
 * Drives the home tab: a view pager of classify pages under a custom tab strip, a pop-up grid for
 * picking a classify, search and footprint entries in the title bar, a floating view, and an error
 * reload layout. createContentView inflates the layout and stores the pager, pop and float-button
 * views in static fields, ButterKnife fills the @Bind fields in onCreateView, and initViews
 * attaches the tab strip, wires the listeners and starts the TodayClassifyPresenter loads. The
 * static views, the static presenter and todayPopState are shared across instances, so static
 * helpers such as handlePushJump, handleKeyDown and refreshTodayClassify act on whichever instance
 * ran createContentView and initPresenter last. The fragment passes itself to the presenter as its
 * IndexHomeView.
 */
package com.calneto.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.model.db.Today_Classify;
import com.calneto.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.calneto.shoppingguide.storage.common.SelectedCidStore;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.ui.widget.DragFloatView;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.MyGridView;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.calneto.shoppingguide.util.common.DensityUtil;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.ClickStatHelper;
import com.xckj.stat.sdk.b.i;

import java.util.ArrayList;
import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * 选择页面的状态值
     */
    private static int todayPopState;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Looked up inside the layout that initViews inflates into tab, so it stays null until
     * initViews has run.
     */
    private CustomTabLayout customTabLayout;///精选自定义tab
    /**
     * Static so that handlePushJump and the other static helpers can switch pages. It points at
     * the pager from the latest createContentView.
     */
    public static HackyViewPager viewPager;

    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;   //重新加载按钮

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;    //重新加载布局

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    /**
     * Views held in static fields are assigned in createContentView and are never cleared in
     * onDestroyView(). They keep the last inflated view tree alive.
     */
    private static LinearLayout layoutTodayPop;                ////选择分类的弹层
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    private static LinearLayout linearTitleTodayNew;
    private static View viewCutLine;
    /**
     * Replaced on each toggle and deploy click; toggleTodayPop calls reset() on the current value
     * before loading the next one, so it has to hold an animation whenever the pop is toggled.
     */
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation layoutDismissAnim;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatToTop;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Replaced in initPresenter, so the static helpers always reach the presenter of the latest
     * instance; it is null until the first initPresenter call.
     */
    private static TodayClassifyPresenter classifyPresenter;

    /**
     * True while a push jump is being handled. It is reset in onDestroyView() when the view is
     * destroyed.
     */
    public static boolean pushPending = false;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    public static void refreshTodayClassify() {
        // Needs initPresenter to have run, since it goes through the shared static presenter.
        classifyPresenter.loadClassify();
    }

    public static void handlePushJump() {
        // Acts only when createContentView has already set layoutTodayPop and IndexActivity has
        // flagged a push jump; the result of that check is what pushPending holds afterwards.
        pushPending = layoutTodayPop != null && IndexActivity.hasPushJump;

        if (pushPending) {
            toggleTodayPop(false);

            List<Today_Classify> todayClassifyList = new ArrayList<>();
            todayClassifyList = TodayClassifyPresenter.todayClassifyList;
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
                String selected_cid = SelectedCidStore.getSelectedCid();
                // Keeps the last page whose cid, turned into a string, equals the stored selected
                // cid; for cids 10, 20 and 30 with a stored "20" the page is 1, and with no match
                // or an empty list it stays 0.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if ((todayClassifyList.get(i).getCid()+"").equals(selected_cid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // The flag is cleared before switching, so a repeated call does nothing until
            // IndexActivity sets it again.
            IndexActivity.hasPushJump = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }


    /**
     * Closes the pop before moving the pager with a smooth scroll; both grid clicks and the pick
     * tab switch pages through here.
     */
    private void selectPage(int position) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回键时收起分类弹层；其他按键返回true
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent e) {
        boolean isHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the pop is on screen; otherwise returning false leaves
            // the back press to the caller. layoutTodayPop has to be set by createContentView
            // before this is called.
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                isHandled = false;
            }
        }
        return isHandled;
    }

    /**
     * 下拉gridView按钮绑定点击事件
     */
    private void setupGridClick() {
        // The presenter refills the grid each time the pop is opened, and a clicked grid position
        // is used directly as the pager index, so grid item 3 opens page 3.
        classifyPresenter.fillPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索点击
     */
    private void onSearchClick() {
        i.a(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        classifyPresenter.openSearch();
    }

    /**
     * 足迹点击
     */
    private void onFootClick() {
        i.a(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        // getContext() supplies the Context and hostActivity starts the activity.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(intent);
    }

    /**
     * 使用指定tag创建
     */
    public static IndexHomeFragment newInstanceWithTag(String tag) {
        // The tag is kept in the arguments Bundle under the key "tag", so it survives the
        // framework recreating the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 显示或收起分类弹层
     */
    private static void toggleTodayPop(boolean isShow) {
        // Opening shows the layout at once and starts the 0 to 180 rotation and the grid show
        // animation. Closing runs only when the pop is shown and keeps the layout visible until
        // the grid's dismiss animation ends.
        if (isShow) {             //显示导航栏弹窗
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            // The state flips to 1 immediately, and the float button is hidden while the pop is
            // open.
            todayPopState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {  //隐藏导航栏弹窗

            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(rotateAnim);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnim);
            layoutDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);
            // The label disappears as the dismiss animation starts, but the layout is hidden only
            // when it ends, so the grid animates out on a visible layout; viewPopClose is made
            // clickable again at that same moment.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The state drops to 0 before the dismiss animation finishes, so the next deploy click
            // takes the opening branch even while the pop is still animating out.
            todayPopState = 0;

        }
    }


    /**
     * 生命周期（恢复时执行）
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        classifyPresenter = new TodayClassifyPresenter(this);//创建TodayClassifyPresenter
    }

    @Override
    protected void lazyLoad() {
    }
    /**
     * 基类生命周期（可见时执行）
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (statEnabled) {
            i.b(getClass().getSimpleName()+"_"+"首页");
        }
        // The page is recorded with ClickStatHelper on every visibility change to visible, whether
        // or not statEnabled is on.
        ClickStatHelper.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        // The listener is notified only if one has been set; onInvisible mirrors this with false.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * 基类生命周期（不可见时执行）
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (statEnabled) {
            i.d();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }



    @Override

    public MyGridView getTodayDeployGrid() {
        return gridTodayDeployPop;
    }

    /**
     * 创建fragment的视图View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife then fills the @Bind fields from
        // it, so those fields are null before this point.
        View resultView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, resultView);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return resultView;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }
    /**
     * 生命周期（附加到Context时执行）
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }
    /**
     * 初始化页面视图
     */
    @Override
    protected void initViews() {
        ///动态添加布局tablayout(指示标)
        tab.addView(LayoutInflater.from(j()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The tab strip is found only after the indicator layout has been added to tab, so this
        // step needs the ButterKnife-bound tab field to be set.
        customTabLayout = tab.findViewById(R.id.custom_smart_text_tab);//tablayout的Id
        customTabLayout.setTextSizes(14, 14);
        // dp2px(28) is negated, so with a density of 3.0 the scroll offset is -84 px.
        int scrollOffset=-DensityUtil.dp2px(28);
        customTabLayout.setScrollOffset(scrollOffset);
        // The presenter calls run in this order during view setup. refreshTodayClassify also calls
        // loadClassify() later on.
        classifyPresenter.initReload();
        classifyPresenter.loadClassify();
        classifyPresenter.loadHotSearch();
        classifyPresenter.loadFloatAd();
        // Both title entries go through onClick, which dispatches on the view id.
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Reset here because the static state may still be 1 from an earlier instance whose pop
        // was left open.
        todayPopState = 0;
        // Tapping either the close area or the pop background closes the pop; toggleTodayPop
        // ignores the call if the pop is already hidden.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh 0 to 180 rotation is loaded before every toggle, so rotateAnim is never
                // null when toggleTodayPop resets it.
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                // State 0 refills the grid and opens the pop; state 1 closes it and also makes the
                // pager non-focusable.
                if (todayPopState == 0) {
                    setupGridClick();
                    toggleTodayPop(true);
                } else if (todayPopState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The pick label takes one color while page 0 is selected and another color for
                // every other page, which marks whether the first page is the current one.
                if (position==0){
                    tv_tab_pick.setTextColor(j().getResources().getColor(R.color.color_goods_detail_name_lab));
                }else{
                    tv_tab_pick.setTextColor(j().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then selects page 0 through selectPage,
                // which also closes the pop.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }




    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * 创建fragment的根视图
     */
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each static view is overwritten here, so once a second instance inflates its layout, the
        // static helpers act on that instance's views.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        layoutTodayPop = rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Fragment getChildFragmentManager() {
        // Returns the fragment itself as the Fragment-typed manager.
        return IndexHomeFragment.this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 基类生命周期（销毁时执行）
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs the binder's unbind and nulls every @Bind field, while the static views from
        // createContentView stay set.
        ButterKnife.unbind(this);
        // The selected cid store is reset to "-1" each time the view is destroyed, and pushPending
        // is cleared along with it.
        SelectedCidStore.setSelectedCid("-1");
        pushPending = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search background and the footprint entry register this listener in initViews;
        // any other id falls through to default.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:    //点击搜索框
                onSearchClick();
                break;
            case R.id.linear_title_foot: ////点击足迹
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the tab's visibility, fired with true from onVisible and with false from
     * onInvisible.
     */
    public interface TabVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Both visibility callbacks skip it while it is null.
     */
    private TabVisibilityListener visibilityListener;

}
