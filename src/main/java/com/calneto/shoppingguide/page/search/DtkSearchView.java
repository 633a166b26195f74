/*
 * Extends the shared search view contract with the extras of the on-site tab: the intent that
 * opened the page, the hot, category and history tag sections, a clear-history control and the
 * suggested-words list.
 */
package com.calneto.shoppingguide.page.search;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页(本站) -- 视图接口: 热搜、分类热搜、历史搜索和联想词
 */
public interface DtkSearchView extends SearchView {
    // 打开搜索页的 Intent(带 intent_search_data_from 默认搜索词)
    Intent getHostIntent();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
