package com.calneto.shoppingguide.page.search.presenter;

import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索页(全网) -- Presenter
 */
public interface AllSearchPresenter {
    // 搜索按钮
    void loadSearchData();

    // 记入历史并打开搜索结果(全网)
    void search(Goods_Search_Hot_New searchWord);

    // 记入历史
    void saveKeyword(Goods_Search_Hot_New searchWord);
}
