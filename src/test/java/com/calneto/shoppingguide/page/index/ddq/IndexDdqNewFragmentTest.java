/*
 * Exercises the 咚咚抢 bottom tab of IndexActivity against a local ApiServer. The tab shows a
 * horizontal indicator with one entry per round, and a pager with one page per round, each holding
 * a goods list. Each test calls open, which builds the activity and taps the tab. The helpers
 * always resolve the page the index pager currently shows, then the round pager inside it. The
 * tests cover entry and page sync, an empty round, reload after a failed load, and keeping the
 * pager when the tab becomes visible again.
 */
package com.calneto.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.calneto.shoppingguide.AppTestSupport.openIndexTab;
import static com.calneto.shoppingguide.AppTestSupport.shownPage;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.AppTestSupport;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The 咚咚抢 tab of IndexActivity end to end: its rounds indicator and round pages, with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexDdqNewFragmentTest {
    /**
     * Starts a server for each test and points api.base.url at it.
     */
    @Rule
    public final ServerRule api = new ServerRule();
    private IndexActivity activity;

    @Test
    public void showsOneEntryPerRoundAndTheFirstRoundsGoods() {
        open();
        // The first round is expected to list four goods; goodsShown returns -1 until the round
        // pager has any pages.
        waitFor(() -> goodsShown() == 4);
        ViewGroup entries = indicator();
        // Five rounds come from the server, from "08:00" in the first entry to "22:00" in the
        // last.
        assertEquals(5, entries.getChildCount());
        assertEquals("08:00", text(entries.getChildAt(0)));
        assertEquals("22:00", text(entries.getChildAt(4)));
        assertTrue(entries.getChildAt(0).isSelected());
        assertEquals("夏季新款雪纺连衣裙女中长款", text(list().getChildAt(0).findViewById(R.id.tv_goods_title)));
    }

    @Test
    public void tappingAnEntryShowsItsRoundAndSwipingMovesTheSelection() {
        open();
        waitFor(() -> goodsShown() == 4);
        // Tapping entry 2 shows the third round, which lists three goods.
        indicator().getChildAt(2).performClick();
        waitFor(() -> goodsShown() == 3);
        assertEquals("运动套装女两件套休闲", text(list().getChildAt(0).findViewById(R.id.tv_goods_title)));
        assertTrue(indicator().getChildAt(2).isSelected());

        // A leftward drag from 80% to 10% of the width moves from round 2 to round 3, and the
        // selected indicator entry should follow.
        AppTestSupport.drag(activity, pager(), 0.8f, 0.5f, 0.1f, 0.5f);
        assertEquals(3, pager().getCurrentItem());
        assertTrue(indicator().getChildAt(3).isSelected());
        assertFalse(indicator().getChildAt(2).isSelected());
    }

    @Test
    public void aRoundWithNoGoodsShowsTheEmptyLayout() {
        open();
        waitFor(() -> goodsShown() == 4);
        // The fifth round has no goods, so its page shows the empty layout and its list has no
        // rows.
        indicator().getChildAt(4).performClick();
        waitFor(() -> shownPage(pager()).findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void withTheServerStoppedTheReloadLayoutShowsAndItsButtonLoadsOnceItIsBack() throws Exception {
        api.stop();
        open();
        View reload = ddq().findViewById(R.id.linear_error_reload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        // A failed load leaves the round pager with no adapter.
        assertNull(pager().getAdapter());

        api.restart();
        ddq().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goodsShown() == 4);
        assertEquals(View.GONE, reload.getVisibility());
        // After the reload, the indicator is rebuilt with all five rounds.
        assertEquals(5, indicator().getChildCount());
    }

    @Test
    public void becomingVisibleAgainDoesNotReloadAPagerThatHasItsAdapter() {
        open();
        waitFor(() -> goodsShown() == 4);
        indicator().getChildAt(1).performClick();
        PagerAdapter adapter = pager().getAdapter();
        ViewPager index = (ViewPager) activity.findViewById(R.id.viewpager_index);
        Fragment fragment = ((TabFgAdapter) index.getAdapter()).getItem(index.getCurrentItem());
        // Hiding and then showing the fragment imitates leaving and returning to the tab. Because
        // its pager already has an adapter, no loading layout should appear.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(View.GONE, ddq().findViewById(R.id.linear_loading).getVisibility());
        waitFor(() -> goodsShown() == 3);
        // The same adapter and page 1 survive the return, so the round chosen before is kept.
        assertSame(adapter, pager().getAdapter());
        assertEquals(1, pager().getCurrentItem());
    }

    /** Starts IndexActivity and taps the bottom tab 咚咚抢. */
    private void open() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        openIndexTab(activity, "咚咚抢");
    }

    private View ddq() {
        // The page the index pager currently shows, which is the 咚咚抢 fragment's view after open().
        return shownPage((ViewPager) activity.findViewById(R.id.viewpager_index));
    }

    private ViewPager pager() {
        return (ViewPager) ddq().findViewById(R.id.viewpager);
    }

    private ViewGroup indicator() {
        return (ViewGroup) ddq().findViewById(R.id.recycler_indicator);
    }

    /** The shown round's goods list. */
    private ViewGroup list() {
        return (ViewGroup) shownPage(pager()).findViewById(R.id.swipe_target);
    }

    private int goodsShown() {
        // -1 while the round pager is empty, so a wait for a count cannot match before any page
        // exists.
        return pager().getChildCount() == 0 ? -1 : list().getChildCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
