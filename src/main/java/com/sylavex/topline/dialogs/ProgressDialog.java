/*
 * Loading dialog in the progress_dialog style, placed at the center of the window and then moved
 * up by a fixed dp offset set in onCreate.
 */
package com.sylavex.topline.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Util;

public class ProgressDialog extends Dialog {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Util.dp2px turns -40 dp into pixels for the current screen density, and a negative y
        // moves the centered window upward.
        params.y = Util.dp2px(getContext().getResources(), -40);
        window.setAttributes(params);
    }

    public ProgressDialog(Context context) {
        this(context, 0);
    }

    public ProgressDialog(Context context, int themeResId) {
        // The themeResId argument is not passed on, so every instance uses the progress_dialog
        // style.
        super(context, R.style.progress_dialog);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
