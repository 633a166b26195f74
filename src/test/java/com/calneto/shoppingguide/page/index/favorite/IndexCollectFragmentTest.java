/*
 * Exercises login and the 收藏 bottom tab of IndexActivity against a local ApiServer. Logging in
 * goes through UserLoginActivity. submit fills the phone and password fields and taps the button,
 * and a finishing activity marks success. openTab builds IndexActivity and keeps its controller,
 * so a test can pause and resume it to trigger a reload after logging in. page holds the tab's
 * view, and every lookup in click, shown, list, item, text and checks goes through it. The tests
 * cover the logged-out prompt, the list counts, selection in manage mode, deletion, pull to
 * refresh, and reloading after a failure.
 */
package com.calneto.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calneto.shoppingguide.AppTestSupport.openIndexTab;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.AppTestSupport;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The favourites tab (收藏) of IndexActivity and the login page, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexCollectFragmentTest {
    /**
     * Starts a server for each test and points api.base.url at it.
     */
    @Rule
    public final ServerRule api = new ServerRule();
    /**
     * Kept so that a test can pause and resume the same IndexActivity after logging in elsewhere.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity index;
    private View page;

    @Test
    public void loginRefusesAWrongPasswordAndSavesTheRightOne() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        submit(login, "abc124");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong password produces an error toast, keeps the login page open, and stores no
        // token.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(login));

        submit(login, "abc123");
        // The right password finishes the login activity, and by then a token is stored.
        waitFor(login::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(login));
    }

    @Test
    public void loggedOutTheTabOpensTheLoginPageOnceItsTapOpensItAgainAndLoggingInListsTheFavourites() {
        openTab();
        assertEquals(View.VISIBLE, shown(R.id.linear_not_login));
        // Opening the tab while logged out shows the not-logged-in layout and starts the login
        // page by itself.
        assertEquals(UserLoginActivity.class.getName(), started());
        ViewPager pager = (ViewPager) index.findViewById(R.id.viewpager_index);
        IndexCollectFragment fragment = (IndexCollectFragment) ((TabFgAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Showing the tab again must not open the login page a second time; only a tap on the
        // not-logged-in layout does.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertNull(started());

        click(R.id.linear_not_login);
        assertEquals(UserLoginActivity.class.getName(), started());

        // A separate login activity stores the token in preferences shared with IndexActivity.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        submit(login, "abc123");
        waitFor(login::isFinishing);
        // Pausing and resuming the index lets the tab notice the login and load the five
        // favourites.
        controller.pause().resume();
        waitFor(() -> list().getChildCount() == 5);
        assertEquals(View.GONE, shown(R.id.linear_not_login));
    }

    @Test
    public void loggedInTheTabListsTheFavouritesWithTheAllAndEndedCounts() {
        loginAndOpenTab();
        assertNull(started());
        assertEquals(View.GONE, shown(R.id.linear_not_login));
        // The server holds five favourites, two of which have ended; item 1 is one of the ended
        // ones.
        assertEquals("5", text(R.id.tv_collect_all_num));
        assertEquals("2", text(R.id.tv_collect_invalid_num));
        assertEquals("夏季新款雪纺连衣裙女中长款", ((TextView) item(0).findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals(View.GONE, item(0).findViewById(R.id.tv_favorite_invalid).getVisibility());
        assertEquals(View.VISIBLE, item(1).findViewById(R.id.tv_favorite_invalid).getVisibility());
    }

    @Test
    public void manageSelectsTheEndedOnesAndDeleteRemovesThemOnTheServer() {
        loginAndOpenTab();
        click(R.id.linear_collect_manage);
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertEquals(View.VISIBLE, shown(R.id.linear_collect_delete));
        click(R.id.checkbox_collect_invalid);
        // Format is all box, ended box, "/", then each item's box. Checking the ended box selects
        // items 1 and 3, so all ended ones are at those positions.
        assertEquals("01/01010", checks());

        click(R.id.linear_collect_delete);
        // Deleting removes the two ended items, and the counts update to 3 and 0.
        waitFor(() -> list().getChildCount() == 3);
        assertEquals("3", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
        // A refresh still shows three rows, which proves the server itself dropped the deleted
        // favourites.
        pull();
        assertEquals(3, list().getChildCount());
    }

    @Test
    public void theAllAndEndedBoxesFollowTheSelectionAndDeletingNothingSendsNothing() throws Exception {
        loginAndOpenTab();
        click(R.id.linear_collect_manage);
        click(R.id.checkbox_collect_all);
        // The all box checks every item and also shows the ended box checked.
        assertEquals("11/11111", checks());
        item(1).findViewById(R.id.checkbox_favorite_goods).performClick();
        // Unchecking item 1, an ended one, clears both the all box and the ended box.
        assertEquals("00/10111", checks());
        click(R.id.checkbox_collect_invalid);
        // Checking the ended box again rechecks items 1 and 3. With every item checked, the all
        // box turns back on.
        assertEquals("11/11111", checks());

        click(R.id.checkbox_collect_all);
        assertEquals("00/00000", checks());
        // With the server stopped, any request would fail and show the reload layout, so its
        // absence below shows that nothing was sent.
        api.stop();
        click(R.id.linear_collect_delete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give a request time to fail before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shown(R.id.linear_error_reload));
        assertEquals(5, list().getChildCount());
    }

    @Test
    public void pullToRefreshReloadsAndWithTheServerStoppedTheReloadButtonLoadsOnceItIsBack() throws Exception {
        loginAndOpenTab();
        View first = item(0);
        pull();
        // A successful refresh rebuilds the rows, so the first row is a different view object.
        assertNotEquals(first, item(0));

        api.stop();
        pull();
        // A refresh with the server stopped replaces the list with the reload layout.
        assertEquals(View.VISIBLE, shown(R.id.linear_error_reload));

        api.restart();
        first = item(0);
        click(R.id.btn_error_reload);
        // Waits for the loading layout to disappear, then checks that the reload layout is gone
        // and the rows are new views.
        waitFor(() -> shown(R.id.linear_loading) == View.GONE);
        assertEquals(View.GONE, shown(R.id.linear_error_reload));
        assertNotEquals(first, item(0));
    }

    /**
     * Uses one fixed phone number; only the password varies between calls.
     */
    private static void submit(UserLoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Logs in first, so the tab opens straight to the list, then waits for all five rows.
     */
    private void loginAndOpenTab() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        submit(login, "abc123");
        waitFor(login::isFinishing);
        openTab();
        waitFor(() -> list().getChildCount() == 5);
    }

    /** Starts IndexActivity and taps its bottom tab 收藏. */
    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        index = controller.get();
        page = openIndexTab(index, "收藏");
    }

    private void pull() {
        // Drags downward from 20% to 80% of the layout's height. The layout must be refreshing
        // right after the drag, and the method waits until the refresh ends.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        AppTestSupport.drag(index, swipe, 0.5f, 0.2f, 0.5f, 0.8f);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    /** The class of the next activity IndexActivity started, or null. */
    private String started() {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // reported only once.
        Intent intent = shadowOf(index).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ViewGroup list() {
        return (ViewGroup) page.findViewById(R.id.swipe_target);
    }

    private View item(int n) {
        return list().getChildAt(n);
    }

    /** The all and ended boxes, then each item's box; 1 = checked. */
    private String checks() {
        // Produces the form "all ended/items", for example "01/01010", where 1 means checked.
        String s = "" + checked(page, R.id.checkbox_collect_all) + checked(page, R.id.checkbox_collect_invalid) + "/";
        for (int n = 0; n < list().getChildCount(); n++) {
            s += checked(item(n), R.id.checkbox_favorite_goods);
        }
        return s;
    }

    private static int checked(View parent, int id) {
        return ((CheckBox) parent.findViewById(id)).isChecked() ? 1 : 0;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
