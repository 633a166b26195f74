/*
 * Hosts the app's main pages in a ViewPager, with a row of bottom tabs built from the same title
 * list. Tabs and pages stay in step by index: each tab's tag is its position, a tab click selects
 * that page, and a swipe selects that tab. An Intent carrying push_cid sets the static hasPushJump
 * flag and stores the category, both at start and on a new Intent; a new Intent also asks the home
 * page to handle the jump. Key presses go first to the current page's static handler.
 */
package com.calneto.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calneto.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.calneto.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.calneto.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.calneto.shoppingguide.page.index.home.IndexHomeFragment;
import com.calneto.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.calneto.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.calneto.shoppingguide.storage.common.SelectedCidStore;
import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app550416.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 -- 底部标签切换各页面
 */
public class IndexActivity extends BaseActivity {
    // 推送跳转待处理，首页分类加载后跳到推送的分类
    public static boolean hasPushJump;

    /**
     * addTab fills fragments and titles together, so index n of each refers to the same page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private HackyViewPager viewPager;
    private LinearLayout linearTabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewpager_index);
        linearTabs = findViewById(R.id.linear_index_tabs);
        // Runs before the pages are added, so the flag and the stored cid are already set when the
        // pages are created.
        readPushJump(intent);
        // 底部标签，依次为各页面
        addTab(IndexHomeFragment.newInstanceWithTag("首页"), getString(R.string.home_tab));
        addTab(IndexDdqNewFragment.newInstance("咚咚抢"), "咚咚抢");
        addTab(IndexNineNewFragment.newInstance("9块9"), getString(R.string.nine_tab));
        addTab(IndexCategoryPro1Fg.newInstance(), getString(R.string.category_tab));
        addTab(IndexCollectFragment.newInstance("收藏"), "收藏");
        addTab(IndexPersonalFragment.newInstance("我的"), "我的");
        viewPager.setAdapter(new TabFgAdapter(getSupportFragmentManager(), fragments, titles));
        // One tab view per title. The tag holds the position that onClick casts back to Integer.
        for (int n = 0; n < titles.size(); n++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_index_tab, linearTabs, false);
            tab.setText(titles.get(n));
            tab.setTag(n);
            tab.setOnClickListener(this);
            linearTabs.addView(tab);
        }
        // Keeps the tab highlight in step when the user swipes between pages.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the first tab at start; the pager is already at 0, so it is not moved.
        selectTab(0);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void s() {
    }

    @Override
    protected void t() {
    }

    /**
     * A second click on the home tab while it is shown refreshes its categories; any other click
     * just switches page.
     */
    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // 再次点击首页标签时刷新分类
        if (position == viewPager.getCurrentItem() && fragments.get(position) instanceof IndexHomeFragment) {
            IndexHomeFragment.refreshTodayClassify();
        }
        selectTab(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this Intent instead of the one that started the activity.
        setIntent(intent);
        readPushJump(intent);
        IndexHomeFragment.handlePushJump();
    }

    // 推送跳转：记下要打开的分类
    private void readPushJump(Intent intent) {
        // The extra is stored as text whatever its type; for example, an int 5 becomes "5".
        if (intent != null && intent.hasExtra("push_cid")) {
            hasPushJump = true;
            SelectedCidStore.setSelectedCid(String.valueOf(intent.getExtras().get("push_cid")));
        }
    }

    private void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Moves the pager only when it shows another page, so a call from onPageSelected does not set
     * the page again. Exactly the tab at position is then marked selected.
     */
    public void selectTab(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (int n = 0; n < linearTabs.getChildCount(); n++) {
            linearTabs.getChildAt(n).setSelected(n == position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当前页面处理按键，返回 false 时交给系统
        Fragment current = fragments.get(viewPager.getCurrentItem());
        // Each page type has its own static handler. The collect page has none, so its keys go
        // straight to super.
        boolean handled = false;
        if (current instanceof IndexHomeFragment) handled = IndexHomeFragment.handleKeyDown(keyCode, event);
        if (current instanceof IndexDdqNewFragment) handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
        if (current instanceof IndexNineNewFragment) handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
        if (current instanceof IndexCategoryPro1Fg) handled = IndexCategoryPro1Fg.shouldHandleKey(keyCode, event);
        if (current instanceof IndexPersonalFragment) handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
        // super.onKeyDown runs only when the current page did not handle the key.
        return handled || super.onKeyDown(keyCode, event);
    }
}
