/*
 * Hosts two search fragments as tabs of one pager and keeps their keywords in step. initViews
 * creates both fragments and installs them with their tab titles. On each page selection it copies
 * the keyword typed on the other page into the page just shown. The activity needs no presenter,
 * so its base hooks stay empty.
 */
package com.calneto.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app550416.R;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索页 -- 本站与全网两个标签，切换时带上另一页输入的关键词
 */
public class GoodsSearchProActivity extends BaseActivity {
    /**
     * Both fragments are kept as fields because the page listener reads from one and writes to the
     * other.
     */
    private DtkSearchFragment dtkSearchFragment;
    private AllSearchFragment allSearchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String dtk = getString(R.string.search_tab_dtk);
        String all = getString(R.string.search_tab_all);
        dtkSearchFragment = DtkSearchFragment.newInstance(dtk);
        allSearchFragment = AllSearchFragment.newInstance(all);
        List<Fragment> fragments = Arrays.<Fragment>asList(dtkSearchFragment, allSearchFragment);
        HackyViewPager viewPager = findViewById(R.id.viewpager_search);
        // Titles are passed in the same order as the fragments, so tab 0 holds dtkSearchFragment
        // and tab 1 holds allSearchFragment.
        viewPager.setAdapter(new TabFgAdapter(getSupportFragmentManager(), fragments, Arrays.asList(dtk, all)));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Typing shoes on tab 1 and then selecting tab 0 puts shoes into tab 0's keyword;
                // moving back copies it the other way.
                if (position == 0) {
                    dtkSearchFragment.setSearchKeyword(allSearchFragment.getSearchKeyword());
                } else {
                    allSearchFragment.setSearchKeyword(dtkSearchFragment.getSearchKeyword());
                }
            }
        });
        ((CustomTabLayout) findViewById(R.id.custom_tab_search)).setViewPager(viewPager);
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
}
