/*
 * Exercises the 超级分类 bottom tab of IndexActivity against a local ApiServer. In that tab, a
 * vertical pager holds one page per category, and a tab row mirrors the pages. Each test taps the
 * bottom tab through openTab and sets root to the page it shows. The helpers pager, page, tabs and
 * items all look things up from root. open also waits until the pager has pages. The tests cover
 * tab-to-page mapping, dragging between pages, clicks on sub-classes and banners, the search bar,
 * error reload, and an answer that arrives after the page's view is destroyed.
 */
package com.calneto.shoppingguide.page.index.category1;

import static com.calneto.shoppingguide.AppTestSupport.drag;
import static com.calneto.shoppingguide.AppTestSupport.openIndexTab;
import static com.calneto.shoppingguide.AppTestSupport.shownPage;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;


/**
 * The 超级分类 tab through IndexActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexCategoryTest {
    /**
     * Gives each test a fresh server and sets api.base.url for it before the activity is built.
     */
    @Rule
    public final ServerRule api = new ServerRule();
    private IndexActivity activity;
    private View root;

    /**
     * The activity is built before each test, after the server rule has set the URL.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Each expected entry has the form "tab title:items()"; for example "数码:数码|3" means a name
     * followed by a grid of three sub-classes, with no banner.
     */
    @Test
    public void eachTabShowsItsCategorysPageWithNameBannerAndSubClassesInThatOrder() {
        open();
        // tab title : its page's items; a page without name or banner leaves it out
        String[] expected = {"女装:女装|banner|3", "美食:美食|banner|4", "数码:数码|3", "家居:家居|2", ":banner|2"};
        assertEquals(expected.length, tabs().getChildCount());
        for (int n = 0; n < expected.length; n++) {
            tabs().getChildAt(n).performClick();
            assertEquals(expected[n], text(tabs().getChildAt(n)) + ":" + items());
            // Checks that the tapped tab is checked and that the next one is not. The modulo wraps
            // the last tab (4) round to tab 0.
            assertTrue(checked(n) && !checked((n + 1) % expected.length));
        }
    }

    @Test
    public void draggingThePagerUpShowsTheNextPageAndSelectsItsTab() {
        open();
        // Drags from 80% to 20% of the pager's height, moving upward, which should advance the
        // vertical pager by one page.
        drag(activity, pager(), 0.5f, 0.8f, 0.5f, 0.2f);
        assertEquals(1, pager().getCurrentItem());
        assertTrue(items().startsWith("美食") && checked(1) && !checked(0));
    }

    @Test
    public void aSubClassOpensTheSearchResultsForItsWordAndABannerRunsItsJump() {
        // The first page is name, banner, grid, so child 2 is the grid. Clicking its item at
        // position 1 should start the search activity with that sub-class's word. Tab 4's page
        // begins with a banner, and tapping it should start an intent with the banner's URL as
        // data.
        open();
        ((GridView) page().getChildAt(2)).performItemClick(null, 1, 1);
        assertEquals("T恤", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_search_keyword"));
        tabs().getChildAt(4).performClick();
        page().getChildAt(0).performClick();
        assertEquals("https://m.shopping.example/act/618", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSearchBarShowsTheServersWordAndOpensTheSearchPageWithIt() {
        // Waits for the activity-wide search bar to show the server's word before opening the tab,
        // so the tab's own bar can be compared with it.
        waitFor(() -> "连衣裙".equals(text(activity.findViewById(R.id.tv_search_keyword))));
        openTab();
        assertEquals("连衣裙", text(root.findViewById(R.id.tv_search_keyword)));
        root.findViewById(R.id.linear_title_search_bac).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The search page receives the whole Goods_Search_Hot_New object as a serializable extra,
        // not just the word.
        assertEquals("连衣裙", ((Goods_Search_Hot_New) opened.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void withTheServerStoppedTheReloadLayoutShowsAndReloadLoadsOnceItIsBack() throws Exception {
        // With the server down, the tab's first load fails and should show the reload layout.
        api.stop();
        openTab();
        View reload = root.findViewById(R.id.linear_error_reload);
        waitFor(reload::isShown);
        // restart starts the same server again and resets the URL, so the reload button's request
        // can succeed.
        api.restart();
        reload.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> pager().getChildCount() > 0);
        assertFalse(reload.isShown());
    }

    @Test
    public void anAnswerThatComesAfterThePagesViewIsGoneIsDropped() throws Exception {
        openTab();
        // Destroys the view of the index pager's page at position 3 directly. The sleep then lets
        // the server's answer arrive, and idling the looper delivers it. No log line under the
        // app's tag may mention IndexCategoryProFragment.
        ViewPager index = (ViewPager) activity.findViewById(R.id.viewpager_index);
        ((FragmentPagerAdapter) index.getAdapter()).getItem(3).onDestroyView();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("ShoppingGuide").toString().contains("IndexCategoryProFragment"));
    }

    /** Taps the bottom tab 超级分类 (found by its title). */
    private void openTab() {
        root = openIndexTab(activity, "超级分类");
    }

    private void open() {
        openTab();
        waitFor(() -> pager().getChildCount() > 0);
    }

    private ViewPager pager() {
        return (ViewPager) root.findViewById(R.id.vertical_viewpager_category_level1);
    }

    private ViewGroup page() {
        return (ViewGroup) shownPage(pager());
    }

    private ViewGroup tabs() {
        // The tab layout's first child is the row that holds the tabs.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    private boolean checked(int tab) {
        return ((Checkable) tabs().getChildAt(tab)).isChecked();
    }

    /** A TextView's text, or a tab's. */
    private static String text(View view) {
        // Tabs are ViewGroups whose first child is the TextView, so both plain text views and tabs
        // can be read.
        return (view instanceof TextView ? (TextView) view : (TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
    }

    /** The shown page's items in order: name, "banner", count of sub-classes. */
    private String items() {
        StringBuilder s = new StringBuilder();
        for (int n = 0; n < page().getChildCount(); n++) {
            View item = page().getChildAt(n);
            // Grids are listed by adapter count, text views by their text, and anything else as
            // "banner", joined by "|".
            s.append(n > 0 ? "|" : "").append(item instanceof GridView ? ((GridView) item).getAdapter().getCount()
                    : item instanceof TextView ? ((TextView) item).getText() : "banner");
        }
        return s.toString();
    }
}
