/*
 * Fixes the setup order for activities. onCreate sets the layout, stores the launching Intent,
 * binds views, creates the presenter, runs initViews, then calls s and then t. Because of this
 * order, initViews can rely on intent, bound views and the presenter.
 */
package com.calneto.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity 基类 -- 设置布局、绑定控件、创建 Presenter，再初始化页面
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    // 启动本页面的 Intent
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        intent = getIntent();
        ButterKnife.bind(this);
        initPresenter();
        initViews(savedInstanceState);
        s();
        t();
    }

    // 布局 id
    public abstract int getLayoutId();

    // 初始化控件
    public abstract void initViews(Bundle savedInstanceState);

    // 创建 Presenter
    public abstract void initPresenter();

    protected abstract void s();

    protected abstract void t();

    /**
     * The empty default lets subclasses register themselves as listener and handle only the clicks
     * they need.
     */
    @Override
    public void onClick(View v) {
    }
}
