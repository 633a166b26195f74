/*
 * Shows the user's favourites page and acts as the view side of a presenter pair. onCreateView
 * inflates the layout through the inherited path and binds every widget. The getters then hand
 * those widgets to FavoritePresenter, which loads data and updates the UI. initPresenter must run
 * first. initViews then calls init and loads with code 70002, and later reloads on visibility,
 * resume and pull-to-refresh use code 70001. On the first visible pass the login state is checked
 * once, and the login page opens if the user is not logged in.
 */
package com.calneto.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.page.favorite.IFavoriteView;
import com.calneto.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.calneto.shoppingguide.page.favorite.presenter.IFavoritePresenter;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.calneto.shoppingguide.util.ClickStatHelper;

import rx.subscriptions.CompositeSubscription;

/**
 * The fragment keeps no list state of its own. It passes itself to the presenter as the view, and
 * the presenter reaches the widgets only through the getters below.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IFavoriteView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * The field is named linearRightBack but is bound to id linear_left_back; no getter exposes
     * it.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;//收藏管理按钮
    /** 失效商品区域 */
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;//失效商品区域：基础区域布局
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;//失效商品区域：CheckBox框区域
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    /** 全部区域 */
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;//全部区域：基础区域布局
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;//全部区域：CheckBox框区域
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    /** 删除区域 */
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /** RecyclerView */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * initViews registers this fragment as the refresh listener, which routes a pull gesture to
     * onRefresh.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /** 悬浮按钮区域 */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//悬浮按钮区域
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//悬浮按钮：数字区域
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//悬浮按钮：当前定位商品
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//悬浮按钮：总商品数量
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//悬浮按钮：跳至顶部
    /** 错误区域 */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//错误区域：提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误文字：错误类型提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//错误按钮：刷新重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误区域：包含提示图片、提示文字、重新刷新按钮

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//自定义Loading布局
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;//自定义提示文字

    //未登录
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;//未登录状态布局
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;//到登录按钮

    /**
     * Holds "Title" until initViews replaces it. onVisible records the page under whatever value
     * it holds at that moment.
     */
    private String title = "Title";
    /**
     * Set true on the first checkLoginState call whatever the login result, and never reset here.
     * The login page therefore opens at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Created in createContentView, so it is null until the layout has been inflated.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Assigned only in initPresenter. initViews, onVisible and onRefresh all dereference it, so
     * initPresenter must run before any of them.
     */
    private IFavoritePresenter presenter;

    /**
     * The tag is stored in the arguments Bundle under key "tag". Arguments set with setArguments
     * are restored by the framework when the fragment is recreated.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);  // 为 Fragment 绑定数据
        return fragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in rootView rather than returned. The inherited
        // onCreateView(...) presumably hands it back, which lets ButterKnife bind against it.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        // A new CompositeSubscription is created each time the view is inflated, replacing any
        // earlier one held in the field.
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs, and only when statEnabled is true.
        if (statEnabled){
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (statEnabled) {
            // Reloads with code 70001 each time the page becomes visible after view setup, which
            // is the same code a pull-to-refresh sends. Before statEnabled is true, nothing
            // loads and no login check or page record happens.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLoginState();
            ClickStatHelper.recordPage(getContext(),title);
        }

    }

    /**
     * 检查用户登录状态
     */
    private void checkLoginState(){
        // The guard makes repeat visibility changes skip the check. Without it, each return to
        // this tab would relaunch the login page for a logged-out user.
        if (!loginChecked){
            if (!LoginChecker.isLoggedIn(getContext())) {
                // Builds the Intent and starts it on the object returned by j(), the same call
                // getHostActivity returns.
                Intent intent = new Intent(j(), UserLoginActivity.class);
                j().startActivity(intent);
                loginChecked = true;
            } else {
                // Marking a logged-in user as checked also stops later checks. A logout after this
                // point does not reopen the login page from here.
                loginChecked = true;
            }

        }
    }

    // 页面暂停
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    // 页面恢复
    @Override
    public void onResume() {
        // Reloads on resume as well, e.g. when the login page closes over this tab.
        super.onResume();
        // Skips the reload while statEnabled is false; only the log line below runs then.
        if (statEnabled){
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void initViews() {
        // isPrepared must be set before lazyLoad below, because that method only acts when both
        // isVisible and isPrepared are true.
        isPrepared = true;
        // Must come after binding, since mSwipeToLoadLayout is null until onCreateView has bound
        // it.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The display title replaces the "Title" default before the title TextView is set.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // init runs before the first load, so the presenter's own setup is complete when loadData
        // starts.
        presenter.init();
        // The first load uses code 70002, unlike the 70001 sent by onVisible, onResume and
        // onRefresh. The presenter can thus tell the initial load from a reload.
        presenter.loadData(70002);

        lazyLoad();

    }

    /**===================================================================
     *
     *     interface View as follow
     *
     * ===================================================================
     *
     */

    @Override
    public Activity getHostActivity(){
        // Returns whatever j() gives; the presenter uses this to reach an Activity.
        return this.j();
    }


    @Override
    public void initPresenter() {
        // Passing this gives the presenter every getter below. Those getters return null until
        // onCreateView has bound the views.
        presenter = new FavoritePresenter(this);
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        // Returns the bound RecyclerView, or null outside the onCreateView–onDestroyView window.
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /** ButterKnife methods as follow
     *
     */

    // 创建视图并绑定控件
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call builds the view through createContentView. The returned view must
        // exist before binding, since each lookup searches beneath it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Dispatches to IndexCollectFragment$$ViewBinder.bind, which fills every @Bind field or
        // fails if a view id is absent.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends 70001, the same reload code that onVisible and onResume use.
        presenter.loadData(70001);
    }

    // 销毁视图时解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown. It nulls every bound field, so presenter calls that
        // reach the getters afterwards receive null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // The body runs only when both inherited flags are true. It leaves isVisible true and logs
        // any exception it catches.
        if (isVisible && isPrepared) {
            try {
                isVisible = true;

            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

}
