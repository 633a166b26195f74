/*
 * Shows the browsed goods that FootprintStore returns, reading them once when the views are built.
 * An empty-state layout appears when there are none. The list is not reloaded later, so items
 * browsed while this screen stays open appear only after it is reopened. The back button closes
 * the screen.
 */
package com.calneto.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.storage.common.FootprintStore;
import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app550416.R;

import java.util.List;

/**
 * 足迹 -- 浏览过的商品，最新的在前
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        // The same list feeds the adapter and the empty check.
        List<NormGoodsBean> goods = FootprintStore.getGoods();
        RecyclerView recyclerView = findViewById(R.id.recycler_browse_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GoodsListAdapter(this, goods));
        findViewById(R.id.relative_empty_base).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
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

    @Override
    public void onClick(View v) {
        // In this class, only the back button is given this listener.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
