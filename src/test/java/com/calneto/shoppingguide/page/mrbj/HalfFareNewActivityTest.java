/*
 * Runs HalfFareNewActivity, titled 每日半价, against ServerRule's server. It checks the round tabs,
 * each round's goods, the empty and reload layouts, the float button, goods taps and the entries
 * recorded in i.EVENTS. setUp builds the activity and waits for the first round's list, so every
 * test starts with that round loaded. Helpers look views up afresh on each call, because swiping
 * or tapping a tab changes which page page() and list() return.
 */
package com.calneto.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calneto.shoppingguide.AppTestSupport.shownPage;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.AppTestSupport;
import com.calneto.shoppingguide.storage.common.FootprintStore;
import com.dataoke.shoppingguide.app550416.R;
import com.xckj.stat.sdk.b.i;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * The half-price page end to end: HalfFareNewActivity, its round pages and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HalfFareNewActivityTest {
    /**
     * Each test gets its own server, so a server stopped in one test does not affect the others.
     */
    @Rule
    public final ServerRule api = new ServerRule();
    private ActivityController<HalfFareNewActivity> controller;
    private HalfFareNewActivity activity;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        controller = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup();
        activity = controller.get();
        // The pager must have a child before list() can use shownPage. The list must then have an
        // adapter and children before the first round counts as loaded.
        waitFor(() -> pager().getChildCount() > 0 && list().getAdapter() != null && list().getChildCount() > 0);
    }

    @Test
    public void opensWithTitleAndOneTabPerRound() {
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = tabs();
        // Three rounds give three tabs, from 10:00场 to 20:00场, and the first tab starts selected.
        assertEquals(3, tabs.getChildCount());
        assertEquals("10:00场", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("20:00场", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void eachRoundListsItsGoodsAndTheEmptyRoundShowsTheEmptyLayout() {
        // The first round lists 6 goods. Its first goods shows its title and a price prefixed with
        // ¥.
        assertEquals(6, list().getChildCount());
        assertEquals("夏季新款雪纺连衣裙女中长款", title(list().getChildAt(0)));
        assertEquals("¥59.9", ((TextView) list().getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals(View.GONE, page().findViewById(R.id.relative_empty_base).getVisibility());

        // The third round has no goods, so its page shows the empty layout and a list with no
        // children.
        tabs().getChildAt(2).performClick();
        waitFor(() -> page().findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void swipingOrTappingChangesTheRoundAndPullToRefreshReloads() {
        View first = list().getChildAt(0);
        // A horizontal drag from 80% to 10% of the pager's width moves to round 1 and selects its
        // tab. That round then loads its 3 goods.
        drag(pager(), 0.8f, 0.5f, 0.1f, 0.5f);
        assertEquals(1, pager().getCurrentItem());
        assertTrue(tabs().getChildAt(1).isSelected());
        waitFor(() -> list().getChildCount() == 3);

        // Round 0 already loaded in setUp, so its 6 goods are checked at once without waiting.
        tabs().getChildAt(0).performClick();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(6, list().getChildCount());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page().findViewById(R.id.swipeToLoadLayout);
        // Pulling down from 20% to 80% of the height starts a refresh. Afterwards there are still
        // 6 goods, but the first child is a different view, so the list was rebuilt.
        drag(swipe, 0.5f, 0.2f, 0.5f, 0.8f);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(6, list().getChildCount());
        assertNotEquals(first, list().getChildAt(0));
    }

    @Test
    public void withTheServerStoppedTheReloadLayoutShowsAndReloadLoadsOnceItIsBack() throws Exception {
        // Stopping the server before round 1 loads makes that round show its reload layout with no
        // goods. After the restart, the reload button loads the 3 goods and hides the layout.
        api.stop();
        tabs().getChildAt(1).performClick();
        View reload = page().findViewById(R.id.linear_error_reload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(0, list().getChildCount());

        api.restart();
        page().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> list().getChildCount() == 3);
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void scrollingPastTheFirstGoodsShowsTheFloatButtonAndToTopScrollsBack() {
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBtn.getVisibility());
        // A swipe up scrolls the list. The float button then shows a current position above 1 and
        // a total of 6, the round's goods count.
        drag(list(), 0.5f, 0.9f, 0.5f, 0.1f);
        assertTrue(list().getScrollY() > 0);
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        TextView current = (TextView) activity.findViewById(R.id.tv_float_btn_num_current);
        assertTrue(Integer.parseInt(current.getText().toString()) > 1);
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // The to-top button returns the list to scroll 0 and hides the float button.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list().getScrollY());
        assertEquals(View.GONE, floatBtn.getVisibility());
    }

    @Test
    public void tappingGoodsOpensItsUrlAndRecordsItAndBackCloses() {
        // Tapping the second goods starts a VIEW intent for its URL and puts id 1002 first in
        // FootprintStore's goods.
        list().getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://item.shopping.example/1002", opened.getDataString());
        assertEquals("1002", FootprintStore.getGoods().get(0).getId());

        // Back finishes the activity. Once it is destroyed, the static getFloatBtnLayout returns
        // null.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertNull(HalfFareNewActivity.getFloatBtnLayout());
    }

    @Test
    public void onlyTheShownRoundIsLoadedAndCountedAsAPageView() {
        // Clearing i.EVENTS first leaves only the entries from the tab change. The first entry
        // must end h1's fragment, h2's start must follow, and no entry may mention h3.
        i.EVENTS.clear();
        tabs().getChildAt(1).performClick();
        waitFor(() -> list().getChildCount() == 3);
        assertEquals("end:HalfFareNewGoodsListFragment_h1", i.EVENTS.get(0));
        assertTrue(i.EVENTS.contains("start:HalfFareNewGoodsListFragment_h2"));
        assertFalse(i.EVENTS.toString().contains("h3"));
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    private ViewGroup tabs() {
        // The tab strip keeps its tab views inside its first child, so the tabs are counted and
        // tapped there.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_half_fare)).getChildAt(0);
    }

    /** The shown round's page. */
    private View page() {
        return shownPage(pager());
    }

    private RecyclerView list() {
        // Resolved from the shown page on every call, so it follows swipes and tab taps.
        return (RecyclerView) page().findViewById(R.id.swipe_target);
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tv_goods_title)).getText().toString();
    }

    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Passes this test's activity along, so that calls here only name the view and the
        // fractions of its size.
        AppTestSupport.drag(activity, view, fromX, fromY, toX, toY);
    }
}
