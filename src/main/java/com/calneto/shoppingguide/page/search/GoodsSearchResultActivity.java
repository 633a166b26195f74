/*
 * Shows the goods found for one keyword. start puts the source and keyword into the launching
 * Intent, and initViews reads them back to build a single goods-list fragment. That fragment sits
 * in a one-page ViewPager whose page title is the keyword. The back control closes the activity,
 * and the other hooks BaseActivity requires do nothing here.
 */
package com.calneto.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calneto.shoppingguide.page.index.home.GoodsListPageFragment;
import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app550416.R;

import java.util.Collections;

/**
 * 搜索结果 -- 关键词的商品列表(来源 search 本站 / all 全网)
 */
public class GoodsSearchResultActivity extends BaseActivity {

    /**
     * The extra keys must match the ones initViews reads; the presenters pass "search" for on-site
     * results and "all" for all goods.
     */
    public static void start(Activity activity, String source, String keyword) {
        activity.startActivity(new Intent(activity, GoodsSearchResultActivity.class)
                .putExtra("intent_search_source", source)
                .putExtra("intent_search_keyword", keyword));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // BaseActivity.onCreate assigns intent before it calls initViews, so the field is already
        // set here.
        String keyword = intent.getStringExtra("intent_search_keyword");
        Fragment fragment = GoodsListPageFragment.newInstance(intent.getStringExtra("intent_search_source"), 0, keyword);
        ((HackyViewPager) findViewById(R.id.viewpager_search_result)).setAdapter(
                new TabFgAdapter(getSupportFragmentManager(), Collections.singletonList(fragment), Collections.singletonList(keyword)));
        // The activity is itself the click listener, since BaseActivity implements
        // View.OnClickListener, so a tap on back reaches onClick below.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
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
