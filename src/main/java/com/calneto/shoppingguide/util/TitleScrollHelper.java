/*
 * Fades the title bar's background in as content scrolls, by mixing an alpha that grows with t
 * into the theme colour's RGB.
 */
package com.calneto.shoppingguide.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.calneto.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app550416.R;

/**
 * 标题栏随滚动渐显：滚动 0 到 100dp，背景透明度由 0 到 255
 */
public class TitleScrollHelper {
    public static void updateTitle(Context context, int t, int oldt, LinearLayout title) {
        // Alpha rises linearly over 100dp and is clamped to 0–255. At density 2 the span is 200
        // px, so t=100 gives 127, t=400 gives 255, and a negative t gives 0.
        int alpha = Math.min(255, Math.max(0, t) * 255 / DensityUtil.dp2px(100));
        title.setBackgroundColor(alpha << 24 | context.getResources().getColor(R.color.color_theme) & 0xFFFFFF);
    }
}
