/*
 * Shows, hides and detects the soft keyboard for an Activity through the system
 * InputMethodManager. Hiding needs only a window token, so it can fall back to the decor view when
 * nothing has focus. Showing needs a focused view, and without one it toggles input for the window
 * instead. Detection never asks the input method; it compares the window's visible frame with the
 * root view's height.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏和判断。
 */
public class SoftKeyboardUtils {

    /**
     * 隐藏当前焦点所在输入框的软键盘。
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // The decor view belongs to the same window, so its token can still be used to hide the
        // keyboard when no view holds focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 关闭软键盘（同 hideSoftKeyboard）。
     */
    public static void closeKeybord(Activity activity) {
        hideSoftKeyboard(activity);
    }

    /**
     * 给当前焦点输入框弹出软键盘。
     */
    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Without a focused view there is nothing to pass to showSoftInput, so input is
            // toggled with SHOW_FORCED for the window.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * 软键盘是否正在显示：窗口可见区域比屏幕高度少出的部分超过屏幕的 1/4 即认为弹出。
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getRootView().getHeight();
        // A root height of zero means the view has not been laid out yet, so the check reports
        // "not showing" rather than dividing an empty height.
        if (screenHeight <= 0) {
            return false;
        }
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 2000 gives a threshold of 500; a visible bottom of 1200 leaves
        // 800 covered and counts as showing, while a bottom of 1900 leaves 100 and does not.
        return screenHeight - rect.bottom > screenHeight / 4;
    }
}
