/*
 * Stores the attached activity in a static field, so every subclass instance sees whichever
 * activity was attached most recently.
 */
package com.calneto.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * 子页面 Fragment 基类 -- 宿主 Activity 供静态方法使用
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }
}
