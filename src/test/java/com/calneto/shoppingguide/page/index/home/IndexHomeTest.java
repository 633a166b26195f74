/*
 * Drives IndexActivity's home tab under Robolectric against the server that ServerRule runs for
 * each test. It checks the search word, the classify tabs and goods pages, the popups and float
 * views, and the pages that taps start. Most tests call start, which builds the activity and waits
 * until the shown goods list has children. The helpers pager, list and homeReload then find views
 * through the activity field that start sets. Some tests stop the server or edit api.catalog()
 * before the activity is built, because the first load reads the server as it stands at that
 * moment.
 */
package com.calneto.shoppingguide.page.index.home;

import static com.calneto.shoppingguide.AppTestSupport.drag;
import static com.calneto.shoppingguide.AppTestSupport.shownPage;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calneto.shoppingguide.AppTestSupport.ServerRule;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.calneto.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.calneto.shoppingguide.page.search.GoodsSearchProActivity;
import com.calneto.shoppingguide.util.JumpHelper;
import com.dataoke.shoppingguide.app550416.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;


/**
 * The home tab through IndexActivity, the app's start, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexHomeTest {
    /**
     * Being a JUnit rule, it gives each test its own server and catalog. The stop, restart and
     * catalog edits made by one test do not carry into the next.
     */
    @Rule
    public final ServerRule api = new ServerRule();
    /**
     * Kept beside activity so that the push test can hand the running activity a second intent
     * through newIntent.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /**
     * Goods arrive asynchronously, so setup alone is not enough. list() returns null until the
     * pager has a page, which is why the wait checks for null before counting children.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> list() != null && list().getChildCount() > 0);
    }

    @Test
    public void startsOnHomeWithTheSearchWordATabPerClassifyAndPickedGoods() {
        start(null);
        // The title word is filled in only after the server's search words load, so it is polled
        // rather than asserted at once.
        waitFor(() -> text(R.id.tv_search_keyword).equals("连衣裙"));
        // The tab strip keeps its tab views inside its first child, so that child is what gets
        // counted. With one tab per classify and 精选 first, the strip shows five tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("精选", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(10, list().getChildCount());

        // The third tab (index 2) shows a page holding 8 goods and moves the pager to item 2, so
        // tab index and pager item line up. The pick tab then returns to item 0.
        tabs.getChildAt(2).performClick();
        waitFor(() -> list().getChildCount() == 8);
        assertEquals(2, pager().getCurrentItem());
        activity.findViewById(R.id.linear_tab_pick).performClick();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void scrollingAHomePageShowsTheHomeFloatButtonAndToTopScrollsBack() {
        start(null);
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        // Drags from 90% to 10% of the list's height, a swipe up. The float button appears and its
        // total reads 10, the number of goods on the page.
        drag(activity, list(), 0.5f, 0.9f, 0.5f, 0.1f);
        assertTrue(floatBtn.isShown());
        assertEquals("10", text(R.id.tv_float_btn_num_total));
        // The to-top button scrolls the list back, and the float button hides again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertFalse(floatBtn.isShown());
    }

    @Test
    public void theDeployPopupListsEveryClassifyAndChoosingOneShowsItsPage() {
        start(null);
        View pop = activity.findViewById(R.id.layout_today_pop);
        // The deploy popup's grid lists the same five classifies as the tab strip, with 数码 at
        // position 3.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("数码", grid.getAdapter().getItem(3));

        // Choosing grid position 3 shows pager item 3, so grid position and pager item match.
        // finishAnimations has to run before the isShown check, because the popup hides through an
        // animation.
        grid.performItemClick(null, 3, 3);
        finishAnimations();
        assertFalse(pop.isShown());
        assertEquals(3, pager().getCurrentItem());

        // open, then the deploy button again closes it; a third tap opens it again
        activity.findViewById(R.id.linear_today_deploy).performClick();
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // Lets the closing animation reach its end before the popup is checked as hidden.
        finishAnimations();
        assertFalse(pop.isShown());
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
    }

    @Test
    public void theBackKeyClosesAnOpenPopupAndIsOtherwiseLetThrough() {
        start(null);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // The first back press, with the popup open, only closes the popup. The second press, with
        // nothing open, reaches the activity and finishes it.
        pressBack();
        finishAnimations();
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTitleSearchOpensTheSearchPageWithTheServersWord() {
        start(null);
        waitFor(() -> text(R.id.tv_search_keyword).equals("连衣裙"));
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        // The search page is started with a Goods_Search_Hot_New extra whose name is the word
        // shown in the title.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) opened.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void withAnotherCatalogTheTitleSaysSearchAndTheTabStripStartsAtItsFirstTab() {
        // With assign set to 0 on every search word, none is put in the title and it reads 搜索.
        // Appending a copy of each classify doubles the tab strip, which must still start scrolled
        // to its first tab.
        for (JsonElement word : api.catalog().getAsJsonArray("search_hot")) {
            word.getAsJsonObject().addProperty("assign", 0);
        }
        JsonArray classifies = api.catalog().getAsJsonArray("categories");
        classifies.addAll(classifies.deepCopy());
        start(null);
        waitFor(() -> text(R.id.tv_search_keyword).equals("搜索"));
        finishAnimations();
        assertEquals(0, activity.findViewById(R.id.custom_smart_text_tab).getScrollX());
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Builds the search page from the intent that the title tap started. The right search icon
        // on its shown page starts the results with the keyword 搜索.
        GoodsSearchProActivity search = Robolectric.buildActivity(GoodsSearchProActivity.class, opened).setup().get();
        shownPage((ViewPager) search.findViewById(R.id.viewpager_search)).findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals("搜索", shadowOf(search).getNextStartedActivity().getStringExtra("intent_search_keyword"));
    }

    @Test
    public void theFootprintListsTappedGoodsNewestFirstOrTheEmptyLayout() {
        start(null);
        // Before any goods are tapped, the footprint page shows its empty layout.
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.relative_empty_base).getVisibility());

        // Taps the third goods and then the first. clearNextStartedActivities drops the goods
        // pages those taps started, so the next started activity is the footprint page.
        list().getChildAt(2).performClick();
        list().getChildAt(0).performClick();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.linear_title_foot).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), opened.getComponent().getClassName());
        BrowseGoodsActivity foot = Robolectric.buildActivity(BrowseGoodsActivity.class, opened).setup().get();
        RecyclerView goods = (RecyclerView) foot.findViewById(R.id.recycler_browse_goods);
        // Two taps give two rows, newest first, so the first row's title is that of the goods
        // tapped last.
        assertEquals(2, goods.getChildCount());
        assertEquals(title(list().getChildAt(0)), title(goods.getChildAt(0)));
        assertEquals(View.GONE, foot.findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void theFloatAdOpensTheHalfPricePageAndItsCloseHidesIt() {
        start(null);
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // The ad only shows once it has loaded, so it is waited for.
        waitFor(ad::isShown);
        activity.findViewById(R.id.image_float_index_ad).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HalfFareNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("每日半价", opened.getStringExtra("intent_title"));

        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(ad.isShown());
    }

    @Test
    public void aPushCidOpensItsClassifyAndAnUnknownCidFallsBackToPageZero() {
        // push_cid 3 makes the activity show pager item 3 once the classifies load. The static
        // hasPushJump is false by the time that jump is done.
        start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("push_cid", "3"));
        waitFor(() -> pager().getCurrentItem() == 3);
        assertFalse(IndexActivity.hasPushJump);

        // Moving to item 1 first makes the fall back visible: cid 99 matches no classify, and the
        // new intent lands the pager on item 0.
        pager().setCurrentItem(1);
        controller.newIntent(new Intent().putExtra("push_cid", "99"));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void withTheServerStoppedTheReloadLayoutShowsAndReloadLoadsOnceItIsBack() throws Exception {
        api.stop();
        // start is not used here because it waits for goods that cannot arrive while the server is
        // stopped.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View reload = homeReload();
        waitFor(reload::isShown);

        // After the restart, the reload button loads the goods and the reload layout hides.
        api.restart();
        reload.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> list() != null && list().getChildCount() > 0);
        assertFalse(reload.isShown());
    }

    @Test
    public void tappingTheHomeTabWhileOnItReloadsTheClassifies() {
        start(null);
        // Stopping the server after the first load means the reload layout can only appear if
        // tapping the home tab, while it is already shown, fetches the classifies again.
        api.stop();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        bar.getChildAt(0).performClick();
        waitFor(() -> homeReload().isShown());
    }

    @Test
    public void jumpsOpenSearchResultsOrAUrl() {
        start(null);
        // With 1 the second argument becomes the keyword extra of the search results. With 2 it
        // becomes the data of the started intent.
        JumpHelper.jump(activity, 1, "零食", "");
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("零食", results.getStringExtra("intent_search_keyword"));
        JumpHelper.jump(activity, 2, "https://item.shopping.example/1001", "");
        assertEquals("https://item.shopping.example/1001", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    /**
     * Returns null until the pager has a page, so waits can poll it before anything loads.
     * Otherwise it returns the swipe_target of the page that shownPage picks.
     */
    private RecyclerView list() {
        ViewPager pager = pager();
        return pager == null || pager.getChildCount() == 0 ? null
                : (RecyclerView) shownPage(pager).findViewById(R.id.swipe_target);
    }

    /** The home page's own reload layout (each goods page has one too). */
    private View homeReload() {
        // Depends on the home reload layout being the second child of the pager's parent.
        return ((ViewGroup) pager().getParent()).getChildAt(1);
    }

    private void pressBack() {
        // Both halves of the key press are sent, because Activity's default back handling acts on
        // the up event that follows a tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tv_goods_title)).getText().toString();
    }

    /** Lets the popup's animations run to their end (they advance when the window draws). */
    private void finishAnimations() {
        // Idles the main looper through a second of clock so that timed steps run. It then draws
        // the decor view onto a bitmap of its own size, so that draw-driven animations advance.
        // The final idle runs anything posted during that draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
