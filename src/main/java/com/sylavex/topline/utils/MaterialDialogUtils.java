/*
 * Builds and shows a confirm dialog and returns it, so the caller can dismiss it later; only the
 * confirm button has a callback, and cancelable decides whether the dialog can be closed without a
 * button.
 */
package com.sylavex.topline.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 提示对话框：标题、内容、确定（回调 onPositive）和取消。
 */
public class MaterialDialogUtils {

    public static MaterialDialog showMesage(Context context, String title, String content, boolean cancelable,
                                            MaterialDialog.SingleButtonCallback onPositive) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .cancelable(cancelable)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onPositive)
                .show();
    }
}
