/*
 * Records a page view by passing the context, the fixed event key "page_view" and the page name to
 * i.a.
 */
package com.calneto.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.b.i;

/**
 * 点击统计 -- 页面浏览事件
 */
public class ClickStatHelper {
    public static void recordPage(Context context, String page) {
        i.a(context, "page_view", page);
    }
}
