package com.calneto.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价页面 -- Presenter
 */
public interface HalfFareActivityPresenter {
    // 加载排期，填充标签栏和页面
    void initData();
}
