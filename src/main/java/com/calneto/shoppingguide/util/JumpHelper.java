/*
 * Routes a jump code to a screen. Code 1 opens the search results for jumpValue, with "search" as
 * the first argument. Code 2 hands jumpValue as a URI to whatever activity handles ACTION_VIEW.
 * Code 3 opens HalfFareNewActivity and passes title as "intent_title".
 */
package com.calneto.shoppingguide.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calneto.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.calneto.shoppingguide.page.search.GoodsSearchResultActivity;

/**
 * 跳转 -- 1 搜索结果，2 打开链接，3 每日半价
 */
public class JumpHelper {

    public static void jump(Activity activity, int jumpType, String jumpValue, String title) {
        switch (jumpType) {
            case 1:
                GoodsSearchResultActivity.start(activity, "search", jumpValue);
                break;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue)));
                break;
            case 3:
                activity.startActivity(new Intent(activity, HalfFareNewActivity.class).putExtra("intent_title", title));
                break;
            // Any other code does nothing.
            default:
                break;
        }
    }
}
