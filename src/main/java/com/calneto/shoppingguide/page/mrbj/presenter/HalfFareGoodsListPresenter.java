package com.calneto.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价商品列表 -- Presenter
 */
public interface HalfFareGoodsListPresenter {
    // 设置列表、滚动监听和重新加载按钮
    void initList();

    // 70004 首次加载, 70001 下拉刷新
    void loadData(int type);

    // 浮标显示当前位置(1 为第一个商品)
    void showCurrentPosition(int position);
}
