/*
 * Logs in with phone number and password. initViews finds the two fields and makes the activity
 * the login button's click listener, and onClick sends the login request. A successful response
 * hands the token to LoginChecker and closes the screen. A failure is logged and its message shown
 * as a toast, leaving the screen open for another try. The activity has no presenter, so
 * initPresenter and the s and t hooks are left empty.
 */
package com.calneto.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.UserLoginBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app550416.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面 -- 手机号和密码登录，成功后保存登录令牌并关闭
 */
public class UserLoginActivity extends BaseActivity {
    private EditText editPhone;
    private EditText editPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The fields are assigned here and read in onClick, so the button listener is registered
        // only after they exist.
        editPhone = findViewById(R.id.edit_login_phone);
        editPassword = findViewById(R.id.edit_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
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

    // 登录按钮
    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("user/login"));
        // The phone number is trimmed, but the password is sent exactly as typed, so surrounding
        // spaces stay part of it.
        map.put("phone", ParamsUtil.toParam(editPhone.getText().toString().trim()));
        map.put("password", ParamsUtil.toParam(editPassword.getText().toString()));
        ApiClient.getService("http://mapi.shopping.example/")
                .login(ParamsUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<UserLoginBean>>() {
                    @Override
                    public void call(BaseResponse<UserLoginBean> response) {
                        // The token is saved before finish, so it is stored by the time this
                        // screen closes.
                        LoginChecker.saveToken(UserLoginActivity.this, response.getData().getToken());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("UserLoginActivity_login---HTTP_ERROR->" + throwable.toString());
                        // The toast text is the exception's own message.
                        Toast.makeText(UserLoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
