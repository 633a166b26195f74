/*
 * Exposes to a search presenter the host activity, the input box and the layouts whose clicks
 * start a search.
 */
package com.calneto.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calneto.shoppingguide.ui.widget.CleanableEditText;

/**
 * 搜索页(全网) -- 视图接口
 */
public interface SearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    // 右侧搜索按钮
    LinearLayout getRightIconLayout();
}
