/*
 * Base for fragments that load lazily. onCreateView creates the presenter, lets the subclass fill
 * rootView, binds views and runs initViews. setUserVisibleHint records visibility and calls
 * onVisible, which runs lazyLoad, or onInvisible. Subclasses override these hooks and read the
 * flags to decide when to load.
 */
package com.calneto.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类 -- 可见且视图已准备好时才加载数据(lazyLoad)
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;
    // 对用户可见
    protected boolean isVisible;
    // 视图已准备好
    protected boolean isPrepared;
    // 视图存在期间，页面统计成对进行
    protected boolean statEnabled;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // createContentView must assign rootView, because ButterKnife binds against it next and
        // the method returns it.
        createContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        // Set once the view exists and cleared in onDestroyView, so the flag is true only while
        // the view is alive.
        statEnabled = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        statEnabled = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, so lazyLoad may run when no view exists yet.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    // 填充 rootView
    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // Runs each time the fragment becomes visible, not only the first time.
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
