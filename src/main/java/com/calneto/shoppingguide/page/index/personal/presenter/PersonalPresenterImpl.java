/*
 * Drives the personal page. It shows the views that depend on login, fetches the user name and
 * total coupon savings, opens other screens or server pages, shares the app, and checks for and
 * downloads a newer APK. Every request goes through params, runs off the main thread and reports
 * back on it. Failures are only logged through logError, so the views keep what they showed
 * before. init registers the login click and starts the version check, and that check's response
 * is the only source of the apkUrl used by onUpdateProClick.
 */
package com.calneto.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.calneto.shoppingguide.page.index.personal.PersonalView;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app550416.R;
import com.google.gson.JsonObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的页面 -- Presenter 实现
 */
public class PersonalPresenterImpl implements PersonalPresenter, View.OnClickListener {
    private static final String BASE_URL = "http://mapi.shopping.example/";
    // 20007-20010 打开的服务器页面
    private static final String[] PAGES = {"suggestion", "service", "about", "help"};
    private final PersonalView view;
    /**
     * Download address of the newer APK; null until a version response arrives, and replaced by
     * each later one.
     */
    private String apkUrl;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The presenter itself is the click listener, so onClick only has to handle this one view.
        view.getLoginRegisterView().setOnClickListener(this);
        checkVersion();
    }

    // 登录/注册
    @Override
    public void onClick(View v) {
        // Opens login without waiting for a result; the views change only when loadPersonalData
        // runs again, for example through refreshOnVisible.
        activity().startActivity(new Intent(activity(), UserLoginActivity.class));
    }

    @Override
    public void loadPersonalData() {
        // Login state is read on each call, so the same method both switches the views after login
        // or logout and reloads the data.
        boolean loggedIn = LoginChecker.isLoggedIn(activity());
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Logged-out users get no requests; the name and savings views are hidden rather than
        // cleared.
        if (!loggedIn) {
            return;
        }
        // The two requests are independent: either can succeed or fail alone, and neither waits
        // for the other.
        ApiClient.getService(BASE_URL).getUserInfo(params("user/info")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<JsonObject>>() {
            @Override
            public void call(BaseResponse<JsonObject> response) {
                view.getUserNameView().setText(response.getData().get("name").getAsString());
            }
        }, logError());
        ApiClient.getService(BASE_URL).getCouponTimes(params("user/coupon-times")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseGetCouponTimes>() {
            @Override
            public void call(ResponseGetCouponTimes response) {
                // The sum is turned into a string and formatted through the goods_price resource;
                // for example, records of 3 and 5 coupons display as the price text for 8.
                view.getSaveMoneyValueView().setText(activity().getString(R.string.goods_price, "" + totalSaving(response)));
            }
        }, logError());
    }

    // 节省金额：各条记录之和
    private static long totalSaving(ResponseGetCouponTimes response) {
        // Sums into a long; a null data object or a null record list yields 0 instead of failing.
        long sum = 0;
        if (response.getData() != null && response.getData().getTotal_saving() != null) {
            for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : response.getData().getTotal_saving()) {
                sum += saving.getCoupon_num();
            }
        }
        return sum;
    }

    @Override
    public void refreshOnVisible() {
        loadPersonalData();
    }

    @Override
    public void openPersonalPage(int type) {
        // Valid types are 20005 to 20010. 20005 switches the host IndexActivity to its fifth tab,
        // so the host must be an IndexActivity, and 20006 opens the browsed goods screen.
        if (type == 20005) {
            // 收藏：首页的第 5 个标签
            ((IndexActivity) activity()).selectTab(4);
        } else if (type == 20006) {
            activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
        } else {
            // Later types index PAGES by offset: 20009 - 20007 = 2 gives about, which opens as
            // page/about.
            openPage(PAGES[type - 20007]);
        }
    }

    @Override
    public void openTradePage(int type) {
        // Only 30001 opens the cart page; every other type opens orders.
        openPage(type == 30001 ? "cart" : "orders");
    }

    private void openPage(String name) {
        // The server page opens through an ACTION_VIEW intent, so whatever app handles the URL
        // shows it.
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.getBaseUrl(BASE_URL) + "page/" + name)));
    }

    @Override
    public void onShareClick() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity().getString(R.string.personal_share_text));
        activity().startActivity(Intent.createChooser(send, activity().getString(R.string.personal_share)));
    }

    @Override
    public void onUpdateOldClick() {
        checkVersion();
    }

    @Override
    public void onUpdateProClick() {
        ((DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(apkUrl)));
        view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
        view.getAppUpdateDownloadStatusView().setText(R.string.personal_downloading);
    }

    // 服务器的版本号大于应用的 versionCode 时显示新版本
    private void checkVersion() {
        final PackageInfo info;
        try {
            info = activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; a NameNotFoundException is rethrown
            // unchecked rather than handled.
            throw new IllegalStateException(e);
        }
        view.getVersionNameOldView().setText("v" + info.versionName);
        ApiClient.getService(BASE_URL).getAppVersion(params("app/version")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<JsonObject>>() {
            @Override
            public void call(BaseResponse<JsonObject> response) {
                JsonObject data = response.getData();
                // An update is offered only when the server's code is strictly higher: server 12
                // against local 11 shows the pro layout, while an equal 11 keeps the old layout.
                boolean update = data.get("version_code").getAsInt() > info.versionCode;
                view.getUpdateOldLayout().setVisibility(update ? View.GONE : View.VISIBLE);
                view.getUpdateProLayout().setVisibility(update ? View.VISIBLE : View.GONE);
                // The texts of both layouts are filled, whichever one is visible.
                view.getVersionNameNotificationOldView().setText(R.string.personal_version_latest);
                view.getVersionNameProView().setText("v" + data.get("version_name").getAsString());
                view.getVersionNameNotificationProView().setText(data.get("notes").getAsString());
                apkUrl = data.get("apk_url").getAsString();
            }
        }, logError());
    }

    /**
     * Shared by all three requests here; each request gets its own map holding just the route.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", route);
        return ParamsUtil.buildParams(map, activity());
    }

    private static Action1<Throwable> logError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PersonalPresenterImpl---HTTP_ERROR->" + throwable.toString());
            }
        };
    }

    private Activity activity() {
        // Every Activity use in this class goes through the view's host, which is read again at
        // each call.
        return view.getHostActivity();
    }
}
