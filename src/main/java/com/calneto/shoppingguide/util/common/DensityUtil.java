/*
 * Converts dp to pixels using the application context's display density.
 */
package com.calneto.shoppingguide.util.common;

import com.calneto.shoppingguide.ShoppingGuideApp;

/**
 * 尺寸换算
 */
public class DensityUtil {

    // dp 转 px
    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * ShoppingGuideApp.getContext().getResources().getDisplayMetrics().density + 0.5);
    }
}
