/*
 * Presenter contract for the personal page: set-up, user data loading, page navigation, sharing
 * and app update actions.
 */
package com.calneto.shoppingguide.page.index.personal.presenter;

/**
 * 我的页面 -- Presenter
 */
public interface PersonalPresenter {
    void init();

    void loadPersonalData();

    void refreshOnVisible();

    void openPersonalPage(int type);

    void openTradePage(int type);

    void onShareClick();

    void onUpdateOldClick();

    void onUpdateProClick();
}
