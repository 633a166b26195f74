/*
 * Settings screen with a back control and a logout button, both handled by the activity's onClick;
 * it has no presenter, so the base hooks stay empty.
 */
package com.calneto.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app550416.R;

/**
 * 设置 -- 退出登录、返回
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_personal_logout).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void s() {
    }

    @Override
    protected void t() {
    }

    @Override
    public void onClick(View v) {
        // Only logout clears the token; every click, logout included, then closes the screen.
        if (v.getId() == R.id.btn_personal_logout) {
            LoginChecker.clearToken(this);
        }
        finish();
    }
}
