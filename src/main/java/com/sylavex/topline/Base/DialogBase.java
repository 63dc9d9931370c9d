/*
 * Holds dialog types; LoadDialog sets its content and cancel behaviour in the constructor, so a
 * caller gets a ready dialog and only shows it.
 */
package com.sylavex.topline.Base;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基础类。
 */
public class DialogBase {

    /**
     * 加载中对话框：用给定主题显示一个布局（如 R.layout.dialog_loading_cover），按返回键可关闭。
     */
    public static class LoadDialog extends Dialog {

        public LoadDialog(Context context, int themeResId, int layoutResId) {
            super(context, themeResId);
            setContentView(layoutResId);
            setCancelable(true);
        }
    }
}
