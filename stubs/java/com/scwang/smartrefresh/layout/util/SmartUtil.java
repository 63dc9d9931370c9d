// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): unit helper.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    /** dp 转 px（四舍五入）。 */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * density);
    }
}
