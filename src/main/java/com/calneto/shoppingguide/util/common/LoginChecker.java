/*
 * Keeps a login token in the private SharedPreferences file "login", and treats the user as logged
 * in whenever a non-empty token is stored.
 */
package com.calneto.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 登录状态 -- 登录令牌保存在 SharedPreferences
 */
public class LoginChecker {
    private static final String KEY_TOKEN = "token";

    public static boolean isLoggedIn(Context context) {
        // A missing token reads as "", so a missing token and an empty one both count as logged
        // out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return preferences(context).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply() updates the in-memory preferences immediately, so isLoggedIn sees the token at
        // once while the disk write finishes in the background.
        preferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    // 退出登录
    public static void clearToken(Context context) {
        // Removes the key rather than storing an empty string; getToken then falls back to "".
        preferences(context).edit().remove(KEY_TOKEN).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }
}
