/*
 * Writes debug, info and error messages to the Android log, all under one shared tag.
 */
package com.calneto.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
