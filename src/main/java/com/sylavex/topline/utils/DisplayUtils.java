/*
 * Converts dp values to pixels using the screen density.
 */
package com.sylavex.topline.utils;

import android.content.Context;

/**
 * dp 转像素。
 */
public class DisplayUtils {

    public static int convertDip2Px(Context context, float dip) {
        // Adding 0.5 before truncation rounds to nearest, e.g. 1dp at density 1.5 gives 2.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
