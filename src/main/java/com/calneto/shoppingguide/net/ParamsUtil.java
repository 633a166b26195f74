/*
 * Turns a request's field map into the string map that ApiService sends, and adds the login token
 * when the user is logged in.
 */
package com.calneto.shoppingguide.net;

import android.content.Context;

import com.calneto.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class ParamsUtil {
    // 参数值 -- null 以 "" 发送
    public static String toParam(String value) {
        return value == null ? "" : value;
    }

    // 已登录时附上登录令牌
    public static Map<String, String> buildParams(Map<String, Object> map, Context context) {
        Map<String, String> params = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf writes a null value as the text "null". Pass values through toParam
            // first to send "" instead.
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (LoginChecker.isLoggedIn(context)) {
            // Replaces any token key the caller supplied.
            params.put("token", LoginChecker.getToken(context));
        }
        return params;
    }
}
