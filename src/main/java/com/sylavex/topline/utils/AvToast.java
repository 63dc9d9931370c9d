/*
 * Shows short messages through one cached Toast built from the application context. Later calls
 * update its text and duration and show it again. The show step runs inline on the main thread, or
 * is posted to HANDLER from other threads.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示。共用一个 Toast，新提示替换正在显示的提示；可在任意线程调用，空文本不提示。
 */
public class AvToast {

    private static Toast mToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void makeText(Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is preferred so the static Toast does not keep an Activity
        // alive; the given context is used if that is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // mToast is only touched inside this runnable, which always runs on the main
                // thread, so no lock is needed.
                if (mToast == null) {
                    mToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(text);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
