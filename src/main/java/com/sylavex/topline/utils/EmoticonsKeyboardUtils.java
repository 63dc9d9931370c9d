/*
 * Hides an activity's soft keyboard by delegating to SoftKeyboardUtils.
 */
package com.sylavex.topline.utils;

import android.app.Activity;

/**
 * 关闭当前页面的软键盘。
 */
public class EmoticonsKeyboardUtils {

    public static void closeSoftKeyboard(Activity activity) {
        SoftKeyboardUtils.hideSoftKeyboard(activity);
    }
}
