/*
 * Declares the views and objects the home screen exposes: the classify grid, the title search
 * text, the floating view parts, the tab strip, the pager and the error and float-close layouts.
 * IndexHomeFragment implements it and passes itself to TodayClassifyPresenter in initPresenter.
 */
package com.calneto.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calneto.shoppingguide.ui.widget.DragFloatView;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.MyGridView;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    MyGridView getTodayDeployGrid();

    TextView getTitleSearchDesc();


    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();  ///TabPage的分割线

    Activity getHostActivity();

    /**
     * Typed as a Fragment rather than a fragment manager; IndexHomeFragment returns itself here.
     */
    Fragment getChildFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
