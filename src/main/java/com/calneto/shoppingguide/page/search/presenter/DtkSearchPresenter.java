package com.calneto.shoppingguide.page.search.presenter;

import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索页(本站) -- Presenter
 */
public interface DtkSearchPresenter {
    // 默认搜索词、热搜词和历史
    void loadSearchData();

    // 输入联想、搜索按钮、清空历史
    void initSearchEvents();

    // 重画历史
    void refreshSearchData();

    // 记入历史并打开搜索结果(本站)
    void search(Goods_Search_Hot_New searchWord);
}
