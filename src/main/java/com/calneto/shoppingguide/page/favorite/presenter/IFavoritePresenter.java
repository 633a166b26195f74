package com.calneto.shoppingguide.page.favorite.presenter;

/**
 * 收藏页面 -- Presenter
 */
public interface IFavoritePresenter {
    // 设置列表和各按钮
    void init();

    // 70002 首次加载, 70001 刷新
    void loadData(int type);
}
