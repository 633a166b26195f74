/*
 * Keeps the application context in a static field once onCreate runs, so static helpers can reach
 * Android services without a Context argument.
 */
package com.calneto.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用 -- 保存应用上下文，供静态工具类使用
 */
public class ShoppingGuideApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
