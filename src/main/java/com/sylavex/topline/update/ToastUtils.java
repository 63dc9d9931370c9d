package com.sylavex.topline.update;

import com.sylavex.topline.utils.AvToast;

/**
 * 用应用上下文提示一句话。
 */
public class ToastUtils {

    public static void showToast(String text) {
        // Thread switching and the empty-text check are handled inside AvToast.
        AvToast.makeText(AppUtils.getContext(), text);
    }
}
