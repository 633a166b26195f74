/*
 * Drives the search page and the search results page under Robolectric against the ServerRule's
 * server, checking what each page shows and which results page it opens. openSearch and
 * openResults build a fresh activity from an Intent, wait for its first data and store it in the
 * shared activity field that find, list and the other helpers read, so one of them must run before
 * any helper. Search-page views are looked up only inside the ViewPager page currently shown. A
 * results page the search page starts is never run here; assertOpened checks only the queued
 * Intent.
 */
package com.calneto.shoppingguide.page.search;

import static com.calneto.shoppingguide.AppTestSupport.drag;
import static com.calneto.shoppingguide.AppTestSupport.shownPage;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.cache.search.SearchKeywordStore;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;


/** The search page opened with a default word, and the results page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsSearchProActivityTest {
    @Rule
    public final ServerRule api = new ServerRule();
    /**
     * The activity under test, replaced by each openSearch or openResults call; every view helper
     * reads it.
     */
    private Activity activity;

    @Test
    public void hintHotWordsAndHistoryShowAndATappedWordGoesFirstInHistory() {
        SearchKeywordStore.addHistory("零食");
        SearchKeywordStore.addHistory("牛肉干");
        openSearch();
        assertEquals("连衣裙", edit().getHint().toString());
        assertEquals("充电宝", text(R.id.flowlayout_search_hot, 2));
        // History shows newest first: 牛肉干 was added after 零食, so it sits at index 0.
        assertEquals("牛肉干", text(R.id.flowlayout_search_history, 0));

        ((ViewGroup) find(R.id.flowlayout_search_hot)).getChildAt(1).performClick();
        assertOpened("search", "零食");
        // The tapped 零食 was already stored, so it moves to the front instead of being added again,
        // giving two entries rather than three.
        assertEquals(Arrays.asList("零食", "牛肉干"), SearchKeywordStore.getHistory());
    }

    @Test
    public void clearingTheHistoryEmptiesItForGood() {
        SearchKeywordStore.addHistory("零食");
        openSearch();
        find(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, find(R.id.linear_history_list).getVisibility());
        // Finishing and building a new activity shows that the clear reached SearchKeywordStore,
        // not only the visible list.
        activity.finish();
        openSearch();
        assertEquals(View.GONE, find(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearchesIt() {
        openSearch();
        edit().setText("零食");
        ListView words = find(R.id.list_relative_search_word);
        // The suggestion adapter is not set at once when the text changes, so the test polls until
        // it appears.
        waitFor(() -> words.getAdapter() != null);
        assertEquals(View.VISIBLE, find(R.id.layout_search_word_relative).getVisibility());
        assertEquals(4, words.getAdapter().getCount());
        // Position 1 picks the second of the four suggestions.
        words.performItemClick(null, 1, 1);
        assertOpened("search", "麻辣辣条零食小包装");
    }

    @Test
    public void searchIconSearchesTheTextOrTheHintWhenEmpty() {
        openSearch();
        edit().setText(" 牛肉干 ");
        find(R.id.linear_right_icon_search).performClick();
        // The surrounding spaces are trimmed before the search starts.
        assertOpened("search", "牛肉干");
        edit().setText("");
        // Each start is queued and getNextStartedActivity takes the oldest one not yet read, so
        // the check below sees only this second start; with empty text the hint 连衣裙 from
        // openSearch is searched.
        find(R.id.linear_right_icon_search).performClick();
        assertOpened("search", "连衣裙");
    }

    @Test
    public void allTabTakesTheTypedWordAndBackCloses() {
        openSearch();
        edit().setText("零食");
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_search)).getChildAt(0)).getChildAt(1).performClick();
        // Switching to the second tab of custom_tab_search keeps the typed word in the box and
        // opens results with source "all".
        assertEquals("零食", edit().getText().toString());
        assertOpened("all", "零食");
        find(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultsGridReSortsAndDtkFindsOnlyGoodsWithACoupon() {
        openResults("all", 4, "零食");
        // Equal tops for the first two items mean they share a row, so the results show as a grid.
        assertEquals(list().getChildAt(0).getTop(), list().getChildAt(1).getTop());
        assertEquals("办公室休闲零食大礼包", firstTitle());
        ViewGroup orderBy = activity.findViewById(R.id.goods_list_order_by);
        // Each order-by option reloads the list; the wait ends once the expected item has come
        // first.
        orderBy.getChildAt(1).performClick();
        waitFor(() -> firstTitle().equals("麻辣辣条零食小包装"));
        orderBy.getChildAt(2).performClick();
        waitFor(() -> firstTitle().equals("儿童海苔脆片零食"));
        // Re-sorting still shows four items.
        assertEquals(4, list().getChildCount());

        // The same word from source "search" must give 2 items against the 4 from "all";
        // openResults checks that count itself.
        openResults("search", 2, "零食");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        openResults("all", 10, "女");
        View footer = activity.findViewById(R.id.linear_goods_list_footer);
        // The footer stays hidden on the first page and only appears after the list has been
        // dragged to its end.
        assertEquals(View.GONE, footer.getVisibility());
        drag(activity, list(), 0.5f, 0.9f, 0.5f, 0.1f);
        drag(activity, list(), 0.5f, 0.9f, 0.5f, 0.1f);
        waitFor(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(10, list().getChildCount());
    }

    @Test
    public void noMatchIsEmptyAStoppedServerOffersReloadAndBackCloses() throws Exception {
        // With a count of 0 openResults does not wait, so the test waits for the empty view
        // itself.
        openResults("all", 0, "火锅");
        waitFor(() -> activity.findViewById(R.id.linear_goods_list_empty).getVisibility() == View.VISIBLE);

        // With the server stopped the request fails and the reload view shows; after the restart,
        // reload fetches the 2 items that "search" gives for 零食.
        api.stop();
        openResults("search", 0, "零食");
        waitFor(() -> activity.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        api.restart();
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> list().getChildCount() == 2);
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private void openSearch() {
        Goods_Search_Hot_New hint = new Goods_Search_Hot_New();
        hint.setName("连衣裙");
        Intent intent = new Intent().putExtra("intent_search_data_from", hint);
        activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        // Waits for all four hot words, so they are in place before a test reads them.
        waitFor(() -> ((ViewGroup) find(R.id.flowlayout_search_hot)).getChildCount() == 4);
    }

    // count > 0: waits for the first answer and checks its count
    private void openResults(String source, int count, String keyword) {
        Intent intent = new Intent().putExtra("intent_search_source", source).putExtra("intent_search_keyword", keyword);
        activity = Robolectric.buildActivity(GoodsSearchResultActivity.class, intent).setup().get();
        if (count > 0) {
            waitFor(() -> list().getChildCount() > 0);
            assertEquals(count, list().getChildCount());
        }
    }

    private <T extends View> T find(int id) {
        // Looks only inside the page the ViewPager shows, so views on other pages are not found;
        // the cast is unchecked, so a wrong type fails at the caller.
        return (T) shownPage((ViewPager) activity.findViewById(R.id.viewpager_search)).findViewById(id);
    }

    private EditText edit() {
        return find(R.id.edt_search_keyword);
    }

    private String text(int flow, int n) {
        return ((TextView) ((ViewGroup) find(flow)).getChildAt(n)).getText().toString();
    }

    private RecyclerView list() {
        // The results list is looked up in the whole activity, not in a pager page.
        return activity.findViewById(R.id.swipe_target);
    }

    private String firstTitle() {
        return ((TextView) list().getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString();
    }

    private void assertOpened(String source, String keyword) {
        // Reads the Intent the activity asked to start; Robolectric does not launch it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(source, opened.getStringExtra("intent_search_source"));
        assertEquals(keyword, opened.getStringExtra("intent_search_keyword"));
    }
}
