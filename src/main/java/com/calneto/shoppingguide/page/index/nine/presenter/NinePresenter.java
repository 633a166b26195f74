package com.calneto.shoppingguide.page.index.nine.presenter;

/**
 * 9块9 页面 Presenter
 */
public interface NinePresenter {

    /** 加载分类：导航和各分类商品页（70002 首次加载，显示加载中） */
    void loadData(int type);

    /** 下拉刷新：重新加载并结束刷新 */
    void refreshData();
}
