/*
 * Screen helpers: the raw screen width in pixels, and dp-to-pixel conversion by display density.
 */
package com.sylavex.topline.utils.photopicker.utils;

import android.content.Context;

/**
 * 屏幕宽度与 dp 换算。
 */
public class OtherUtils {

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5, which becomes
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
