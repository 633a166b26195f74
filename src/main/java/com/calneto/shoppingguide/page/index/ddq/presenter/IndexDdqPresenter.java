package com.calneto.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 -- Presenter
 */
public interface IndexDdqPresenter {
    // 加载场次，填充指示器和页面
    void loadData();
}
