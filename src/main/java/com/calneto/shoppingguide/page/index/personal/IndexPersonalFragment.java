/*
 * Drives the "my" tab of the home screen: it inflates its layout, binds its views, sends user
 * actions to a PersonalPresenter and hands those views back to the presenter through PersonalView.
 * initViews dereferences the bound views, so it has to run after onCreateView has bound them. It
 * wires the click listeners, calls presenter.init(), installs the scroll listener, sets isPrepared
 * and then calls lazyLoad(), which loads data only when isVisible is also set. While the inherited
 * statEnabled flag is true, resuming or becoming visible refreshes the presenter. Becoming visible
 * also starts page statistics and checks login once per instance; onDestroyView clears every bound
 * field.
 */
package com.calneto.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.page.personal.setting.UserSettingActivity;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.ui.widget.NotifyingScrollView;
import com.calneto.shoppingguide.util.ClickStatHelper;
import com.calneto.shoppingguide.util.TitleScrollHelper;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

/**
 * 首页-我的
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {
    /**
     * Created in initPresenter(). Every click, visibility and load path calls it without a null
     * check, so it must exist before initViews() runs.
     */
    private com.calneto.shoppingguide.page.index.personal.presenter.PersonalPresenter presenter;
    // 保存金额基本布局
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    // 保存金额值
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    /**
     * 标题基本布局
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    // 设置基本布局
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    // 滚动布局
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    /**
     * 用户logo
     */
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    // 登录/注册
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    // 用户名
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    // --我的订单
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    // --我的购物车
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;

    // -- 商品收藏
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;

    // -- 我的足迹
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    // -- 意见反馈
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    // -- 联系客服
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    // -- 使用帮助
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    // --应用分享
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    // ---版本更新旧版-基本布局
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    // ---版本更新旧版-版本名称基本布局
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    // ---版本更新旧版-版本提醒
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    // ---版本更新旧版-版本号
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    // ---版本更新旧版-消息通知
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    // ---版本更新新版-基本布局
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    // ---版本更新新版-版本名称基本布局
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    // ---版本更新新版-版本提醒
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    // ---版本更新新版-版本号
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    // ---版本更新新版-消息通知
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    // ---版本更新新版-下载进度基本布局
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    // ---版本更新新版-下载进度
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    // -- 关于我们
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    // 是否提示登录
    private boolean loginPrompted = false;

    // 监听滑动
    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Only the second and fourth values, t and oldt, go to TitleScrollHelper with the
                // title layout; the horizontal pair l and oldl is ignored.
                TitleScrollHelper.updateTitle(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 检测登录状态
     * 跳转去登录
     */
    private void checkLogin() {
        // loginPrompted becomes true on both branches, so after the first call nothing here runs
        // again for this instance. Example: the page turns visible while logged out and
        // UserLoginActivity opens. The user comes back still logged out and the page turns visible
        // again, but no login screen opens.
        if (!loginPrompted) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                // The intent is built from and started on the host Activity, so the login screen
                // opens as a separate activity on top of it.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    /**
     * 跳转去设置
     */
    private void  openSettings(){
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    // 过滤返回键
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for every other key code, and event is
        // never read. Example: KEYCODE_MENU gives true, KEYCODE_BACK gives false.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * The tag is stored in the arguments Bundle under the key "tag". setArguments is safe here
     * because the instance is new and not yet attached.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With statEnabled set, both a resume and a visibility change call refreshOnVisible, so
        // one return to this page can refresh more than once.
        if (statEnabled) {
            // 从登录页、设置页返回时刷新
            presenter.refreshOnVisible();
        }
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // Passing this makes the fragment the presenter's PersonalView; each call replaces any
        // earlier presenter.
        presenter = new com.calneto.shoppingguide.page.index.personal.presenter.PersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Data loads only when loading is allowed and the views are bound. initViews() sets
        // isPrepared before calling here, so an earlier call does nothing.
        if (isVisible && isPrepared) {
            try {
                presenter.loadPersonalData();
                // On success isVisible is left true, so a later call with both flags set loads
                // again.
                isVisible = true;
            } catch (Exception e) {
                // An exception from loadPersonalData is logged and swallowed, so it never reaches
                // initViews or the base class, and the isVisible assignment is skipped.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Everything here is gated on statEnabled; when it is false the page turns visible with no
        // refresh, statistics or login check. The order is refresh, page-start statistics, login
        // check, then the page record.
        if (statEnabled) {
            presenter.refreshOnVisible();
            LogUtil.info("IndexPersonalFragment-onVisible->");
            // Uses the same page name as StatService.onPageEnd in onInvisible; changing one means
            // changing the other.
            StatService.onPageStart(getActivity(), "我的页面");
            // The argument is the simple class name plus a fixed suffix, e.g.
            // "IndexPersonalFragment_我的页面".
            i.b(getClass().getSimpleName()+"_我的页面");
            //检测登录
            checkLogin();
            // 统计
            ClickStatHelper.recordPage(getContext(),"我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page-end statistics are sent under the same statEnabled condition as page start, so start
        // and end calls stay balanced.
        if (statEnabled) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
            // Exceptions from either call are logged at info level and dropped. If onPageEnd
            // throws, i.d() is skipped.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                i.d();
            } catch (Exception e) {
                LogUtil.info("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Fragment.getActivity() returns null while the fragment is not attached, so PersonalView
        // callers get null then.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields through IndexPersonalFragment$$ViewBinder and
        // throws if a required id is missing under rootView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    // ------接口--------//

    @Override
    public TextView getSaveMoneyValueView() {
        // Like the other view getters, it returns the field directly: null before binding and
        // again after onDestroyView.
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initViews() {
        // Twelve views share this fragment as their listener. onClick dispatches by id, so a new
        // clickable entry needs a call here and a case there.
        linear_personal_to_setting.setOnClickListener(this);

        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);

        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // init() runs after the listeners are set and before lazyLoad(), so the first data load
        // always finds an initialised presenter.
        presenter.init();

        setupScrollListener();
        // The flag is set only here, after listeners and presenter are ready. That makes
        // lazyLoad() below the first call able to pass its guard.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, inflate returns the layout root sized by container's layout
        // params but not added to it. The view goes into the inherited rootView field instead of
        // being returned.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all 29 bound fields through the binder; the listeners stay
        // on the old views.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through and nothing happens. Personal entries send a fixed code
        // to openPersonalPage and the order and cart entries to openTradePage. The case order does
        // not follow the codes: 20009 comes after 20010.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            // 商品收藏
            case R.id.linear_personal_favorite:
                presenter.openPersonalPage(20005);
                break;
            // 我的足迹
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20006);
                break;

            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20007);
                break;
            // 联系客服
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20008);
                break;
            // 使用帮助
            case R.id.linear_personal_help:
                presenter.openPersonalPage(20010);
                break;
            // 应用分享
            case R.id.linear_personal_share:
                presenter.onShareClick();
                break;
            // 更新旧版本
            case R.id.linear_personal_update_old:
                presenter.onUpdateOldClick();
                break;
            // 更新新版本
            case R.id.linear_personal_update_pro:
                presenter.onUpdateProClick();
                break;
            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20009);
                break;
            // 我的订单
            case R.id.linear_to_my_order:
                presenter.openTradePage(30002);
                break;
            // The cart entry, bound to linearToMyCar, sends 30001; the order entry above sends
            // 30002.
            case R.id.linear_to_my_car:
                presenter.openTradePage(30001);
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
