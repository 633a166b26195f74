/*
 * Checks the 我的 tab of IndexActivity: the login page it opens, the user name and savings after
 * login, and the rows that start other pages. It also covers the version check with its download
 * and the title bar fading in as the page scrolls. open builds a new IndexActivity and taps 我的,
 * and the helpers read from index, so each open replaces the activity they see. started pops the
 * next activity start that Robolectric recorded. Each call therefore consumes one start, and later
 * calls see only newer ones.
 */
package com.calneto.shoppingguide.page.index.personal;

import static com.calneto.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.page.personal.setting.UserSettingActivity;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Scanner;


/** The personal tab (我的) of IndexActivity and its settings page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexPersonalFragmentTest {
    @Rule
    public final ServerRule api = new ServerRule();
    /**
     * Replaced by each call to open. Every helper reads through it.
     */
    private ActivityController<IndexActivity> index;

    @Test
    public void loggedOutTheLoginPageOpensOnceByItselfAndOnTheLoginText() {
        open();
        // While logged out, opening the tab starts the login page by itself. Leaving and returning
        // starts nothing new, and the login text starts the page again.
        assertEquals(UserLoginActivity.class.getName(), started().getComponent().getClassName());
        tab("首页").performClick();
        tab("我的").performClick();
        assertNull(started());
        click(R.id.tv_personal_login_register);
        assertEquals(UserLoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loggedInTheNameAndSavingShowUntilTheSettingsLogOut() {
        // Logs in through the real login page with a phone and password the server accepts. The
        // test waits for that page to finish before opening the tab.
        UserLoginActivity login = Robolectric.setupActivity(UserLoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        open();
        waitFor(() -> text(R.id.tv_personal_user_name).equals("小明") && text(R.id.tv_personal_save_money_value).equals("¥58"));
        assertFalse(shown(R.id.tv_personal_login_register));

        click(R.id.linear_personal_to_setting);
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, started()).setup().get();
        // Pausing index around the logout and resuming it afterwards lets the checks see that the
        // tab picked up the logout.
        index.pause();
        settings.findViewById(R.id.btn_personal_logout).performClick();
        assertTrue(settings.isFinishing());
        index.resume();
        assertTrue(shown(R.id.tv_personal_login_register));
        assertFalse(shown(R.id.linear_personal_save_money_base));
    }

    @Test
    public void theRowsOpenTheirPages() throws Exception {
        open();
        // Discards the login page that started by itself, so the next started() returns the foot
        // row's page.
        started();
        click(R.id.linear_personal_foot);
        assertTrue(started().getComponent().getClassName().endsWith("BrowseGoodsActivity"));
        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us,
                R.id.linear_personal_help, R.id.linear_to_my_car, R.id.linear_to_my_order};
        String[] titles = "意见反馈 联系客服 关于我们 使用帮助 购物车 我的订单".split(" ");
        for (int n = 0; n < rows.length; n++) {
            click(rows[n]);
            // Each row starts a page whose data is a URL. The first line read from that URL must
            // hold the row's title in an h1, with rows and titles paired by index.
            String html = new Scanner(new URL(started().getDataString()).openStream(), "UTF-8").nextLine();
            assertTrue(html.contains("<h1>" + titles[n] + "</h1>"));
        }
        click(R.id.linear_personal_share);
        // Share starts a chooser, whose EXTRA_INTENT holds the send intent carrying the text.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("购物指南：领券购物更省钱", send.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.linear_personal_favorite);
        assertTrue(tab("收藏").isSelected());
    }

    @Test
    public void aNewerVersionShowsAndDownloadsAndANotNewerOneShowsTheCurrent() {
        open();
        waitFor(() -> shown(R.id.linear_personal_update_pro));
        assertEquals("v1.1.0 新增分享和版本更新",
                text(R.id.tv_personal_version_name_pro) + " " + text(R.id.tv_personal_version_name_notification_pro));
        // Tapping the update row enqueues a DownloadManager request for the newer apk, and the
        // status text then shows the download running.
        click(R.id.linear_personal_update_pro);
        DownloadManager downloads = index.get().getSystemService(DownloadManager.class);
        assertEquals("http://mapi.shopping.example/download/shoppingguide-1.1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("正在下载…", text(R.id.tv_personal_app_update_download_status));

        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 makes the server's version not newer. A fresh
        // open then shows the current version name with 已是最新版本.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        open();
        waitFor(() -> text(R.id.tv_personal_version_name_notification_old).equals("已是最新版本"));
        assertEquals("v1.0", text(R.id.tv_personal_version_name_old));
        assertFalse(shown(R.id.linear_personal_update_pro));
    }

    @Test
    public void scrollingFadesTheTitleBarIn() {
        open();
        shadowOf(Looper.getMainLooper()).idle();
        View scroll = index.get().findViewById(R.id.scroll_personal);
        ColorDrawable title = (ColorDrawable) index.get().findViewById(R.id.linear_personal_title_base).getBackground();
        scroll.scrollTo(0, 100); // 50dp
        // Alpha grows with scroll: 100px gives 127, about half of 255. At 220px it has reached
        // 255, and back at 0 it returns to 0.
        assertEquals(127, title.getAlpha());
        scroll.scrollTo(0, 220);
        assertEquals(255, title.getAlpha());
        scroll.scrollTo(0, 0);
        assertEquals(0, title.getAlpha());
    }

    /** Starts IndexActivity and taps its bottom tab 我的. */
    private void open() {
        index = Robolectric.buildActivity(IndexActivity.class).setup();
        tab("我的").performClick();
    }

    private View tab(String title) {
        ViewGroup tabs = index.get().findViewById(R.id.linear_index_tabs);
        // Scans the bottom tabs by index until one's text matches, so title must name an existing
        // tab.
        for (int n = 0; ; n++) {
            if (title.equals(((TextView) tabs.getChildAt(n)).getText().toString())) {
                return tabs.getChildAt(n);
            }
        }
    }

    private Intent started() {
        // Returns null when no further start was recorded, which is what the test for a single
        // automatic login page relies on.
        return shadowOf(index.get()).getNextStartedActivity();
    }

    private void click(int id) {
        index.get().findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return index.get().findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) index.get().findViewById(id)).getText().toString();
    }
}
