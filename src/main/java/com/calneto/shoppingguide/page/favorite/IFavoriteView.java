/*
 * Lists what the favorites presenter needs from its screen. This covers the host Activity for
 * Intents, Toasts and login checks, the goods list with its pull-to-refresh layout, the all and
 * invalid selection rows, the manage and delete bars, and the loading, error and not-logged-in
 * layouts. The presenter calls these getters on each use and compares clicked views against them
 * by identity. Each getter must therefore keep returning the same view object.
 */
package com.calneto.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页面 -- 接口
 */
public interface IFavoriteView {
    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CheckBox getCheckboxCollectInvalid();

    TextView getCollectInvalidRemind();

    TextView getCollectInvalidBracket1();

    TextView getCollectInvalidNum();

    TextView getCollectInvalidBracket2();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getCollectAllBracket1();

    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getNotLoginLayout();

    TextView getLoadingMessage();

    Button getErrorReloadButton();
}
