/*
 * Builds IndexActivity, switches to its 9块9 bottom tab through openIndexTab, and checks that tab's
 * navigation row, classify tabs, price filter, pull to refresh, first-load reuse and reload
 * layout. openNine sets both activity and nine, the tab's root view. Every helper searches from
 * nine, so openNine must run first in each test. Goods load asynchronously, so checks wait for an
 * exact child count.
 */
package com.calneto.shoppingguide.page.index.nine;

import static com.calneto.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The 9块9 tab through IndexActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexNineTest {
    @Rule
    public final ServerRule api = new ServerRule();
    private IndexActivity activity;
    /**
     * The 9块9 tab's root view as returned by openIndexTab. Every view lookup in this test starts
     * from here.
     */
    private View nine;

    private void openNine() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        nine = openIndexTab(activity, "9块9");
    }

    private ViewPager pager() {
        return (ViewPager) nine.findViewById(R.id.viewpager);
    }

    private ViewGroup list() {
        // Returns null while the pager has no page, so waitForGoods can poll before the first
        // load.
        return pager().getChildCount() == 0 ? null : (ViewGroup) shownPage(pager()).findViewById(R.id.swipe_target);
    }

    private void waitForGoods(int count) {
        // Polls for exactly count children, so it only passes once the page with that many goods
        // is shown.
        waitFor(() -> list() != null && list().getChildCount() == count);
    }

    private ViewGroup view(int id) {
        return (ViewGroup) nine.findViewById(id);
    }

    @Test
    public void showsTheNavigationATabPerClassifyAndOnlyGoodsOf9Point9OrLess() {
        openNine();
        waitForGoods(7);
        assertEquals("美食", ((TextView) view(R.id.recycler_nine_new_top_navigation).getChildAt(2)).getText().toString());
        assertEquals(5, view(R.id.recycler_nine_new_top_navigation).getChildCount());
        assertEquals(5, ((ViewGroup) view(R.id.custom_smart_text_tab).getChildAt(0)).getChildCount());
        for (int n = 0; n < 7; n++) {
            // Drops the price's first character and parses the rest. For example ¥9.9 gives 9.9,
            // which passes the check of at most 9.9.
            String price = ((TextView) list().getChildAt(n).findViewById(R.id.tv_goods_price)).getText().toString();
            assertTrue(price, Double.parseDouble(price.substring(1)) <= 9.9);
        }
        drag(activity, list(), 0.5f, 0.9f, 0.5f, 0.1f);
        assertTrue(nine.findViewById(R.id.relative_float_btn).isShown());
    }

    @Test
    public void tappingANavigationEntryOrATabShowsThatClassifysPage() {
        openNine();
        waitForGoods(7);
        // Navigation entry 2 shows a page of 3 goods. Tab 3 then shows 1 goods and moves the pager
        // to item 3.
        view(R.id.recycler_nine_new_top_navigation).getChildAt(2).performClick();
        waitForGoods(3);
        ((ViewGroup) view(R.id.custom_smart_text_tab).getChildAt(0)).getChildAt(3).performClick();
        waitForGoods(1);
        assertEquals(3, pager().getCurrentItem());
    }

    @Test
    public void pullingDownRefreshesOnlyWhileTheAppBarIsAtOffsetZeroAndEndsTheRefresh() {
        openNine();
        waitForGoods(7);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) view(R.id.swipeToLoadLayout);
        PagerAdapter before = pager().getAdapter();
        View appBar = nine.findViewById(R.id.app_bar_layout);
        for (int top : new int[] {-10, 0}) {
            ((ViewGroup.MarginLayoutParams) appBar.getLayoutParams()).topMargin = top;
            appBar.requestLayout();
            waitFor(() -> !appBar.isLayoutRequested());
            drag(activity, swipe, 0.5f, 0.2f, 0.5f, 0.9f);
            assertEquals(top == 0, swipe.isRefreshing());
        }
        // Once refreshing ends, the pager holds a new adapter, which shows the refresh rebuilt the
        // pages.
        waitFor(() -> !swipe.isRefreshing() && pager().getAdapter() != before);
    }

    @Test
    public void theFirstLoadRunsOnceAcrossLeavingAndComingBack() {
        openNine();
        waitForGoods(7);
        PagerAdapter loaded = pager().getAdapter();
        // Leaving for 首页 and coming back keeps the same adapter, so the first load did not run a
        // second time.
        openIndexTab(activity, "首页");
        openIndexTab(activity, "9块9");
        waitForGoods(7);
        assertSame(loaded, pager().getAdapter());
    }

    @Test
    public void withTheServerStoppedTheReloadLayoutShowsAndReloadLoadsOnceItIsBack() throws Exception {
        api.stop();
        openNine();
        // The first load fails while the server is stopped. The reload button then loads the 7
        // goods once the server is back.
        View reload = nine.findViewById(R.id.linear_error_reload);
        waitFor(reload::isShown);
        api.restart();
        reload.findViewById(R.id.btn_error_reload).performClick();
        waitForGoods(7);
        assertFalse(reload.isShown());
    }
}
