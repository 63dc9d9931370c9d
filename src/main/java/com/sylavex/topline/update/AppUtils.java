/*
 * Collects small app-wide helpers that all draw on the application holder ContextApplicationLike
 * for the context and, when it has one, the main-thread Handler. Resources and the version code
 * are read through that context, and UI work is routed to the main thread. The EditText helpers
 * attach listeners that are meant to be used as a pair on an amount field. The text watcher strips
 * input to digits and one dot while the field has focus. The focus listener drops grouping commas
 * when focus is gained and adds them back through addComma when focus is lost. Because the watcher
 * only acts on a focused field, the commas written on focus loss survive it.
 */
package com.sylavex.topline.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sylavex.topline.Base.ContextApplicationLike;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 应用级工具：上下文、主线程 Handler、资源、版本号，以及输入框的几个通用行为。
 */
public class AppUtils {

    /**
     * Fallback main-looper Handler, built lazily and only when the application holder returns
     * none.
     */
    private static Handler sHandler;

    public static Context getContext() {
        return ContextApplicationLike.getContext();
    }

    /**
     * 主线程 Handler。
     */
    public static Handler getHandler() {
        // Prefer the Handler the application holder provides; only when it is null is the lazily
        // built sHandler used.
        Handler h = ContextApplicationLike.getHandler();
        if (h != null) {
            return h;
        }
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /**
     * 在主线程执行：已在主线程时直接执行，否则投递到主线程。
     */
    public static void runOnUIThread(Runnable r) {
        // On the main thread r runs synchronously before this returns. From any other thread it is
        // queued and runs later, including a thread with no Looper, where myLooper() is null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            getHandler().post(r);
        }
    }

    /**
     * Uses the theme-less Resources.getColor overload, which is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    /**
     * 应用的 versionCode，取不到时为 0。
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        try {
            Context c = getContext();
            // Flags 0 asks for no optional package details; only versionCode is read from the
            // result.
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 多行输入框放在 ScrollView 里时，让输入框自己内容可滚动时先滚动输入框。
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void editTextViewSmooth(final EditText editText, final int id) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener does nothing unless v's id equals id. When the field can scroll
                // either way, the parent (for example the ScrollView) is told not to intercept, so
                // the drag scrolls the text instead of the page.
                if (v.getId() == id && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // On finger up or cancel the request is released, so the parent can intercept
                    // the next gesture again.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to EditText's own handling of cursor, selection
                // and scrolling.
                return false;
            }
        });
    }

    /**
     * 金额输入：只留数字和一个小数点，小数最多两位（千分位逗号在失焦时加上，获得焦点时去掉）。
     */
    public static void inputWithCommaListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is skipped when the field is unfocused, so the comma-formatted text
                // set on focus loss is not stripped.
                if (editText.hasFocus()) {
                    String text = s.toString();
                    String clean = cleanAmount(text);
                    // setText re-enters afterTextChanged, but the second pass sees already-clean
                    // text and stops, so this check ends the recursion. The cursor is moved to the
                    // end because setText resets it.
                    if (!clean.equals(text)) {
                        editText.setText(clean);
                        editText.setSelection(clean.length());
                    }
                }
            }
        });
    }

    /**
     * 失焦时按千分位加逗号显示（"1234567.5" 显示为 "1,234,567.5"），获得焦点时去掉逗号。
     */
    public static void loseFocuseWithFocusChangeListener(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text is read before it is replaced. When focus is gained, commas are removed
                // so the watcher's digit rules apply while editing.
                String text = editText.getText().toString();
                if (hasFocus) {
                    editText.setText(text.replace(",", ""));
                } else {
                    editText.setText(addComma(text));
                }
            }
        });
    }

    /**
     * Keeps digits and only the first dot, and drops any decimal digit after the second one. For
     * example "1,2a3.456.7" becomes "123.45": the comma and 'a' are dropped, 4 and 5 are kept as
     * decimals, 6 and 7 are skipped, and the second dot is ignored. Empty input gives "".
     */
    static String cleanAmount(String text) {
        StringBuilder sb = new StringBuilder();
        boolean dot = false;
        int decimals = 0;
        for (char c : text.toCharArray()) {
            if (c == '.' && !dot) {
                dot = true;
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (dot) {
                    if (decimals >= 2) continue;
                    decimals++;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Groups only the integer part and appends the decimal part, dot included, unchanged. For
     * example "1234567.5" splits into "1234567" and ".5", giving "1,234,567.5". With ".5" the
     * empty integer part becomes "0", giving "0.5". Blank input returns "".
     */
    static String addComma(String text) {
        String plain = text.replace(",", "").trim();
        if (plain.isEmpty()) {
            return plain;
        }
        try {
            int dot = plain.indexOf('.');
            String intPart = dot >= 0 ? plain.substring(0, dot) : plain;
            String decPart = dot >= 0 ? plain.substring(dot) : "";
            if (intPart.isEmpty()) {
                intPart = "0";
            }
            return new DecimalFormat("#,##0").format(new BigDecimal(intPart)) + decPart;
        } catch (Exception e) {
            // A non-numeric integer part such as "12a" makes BigDecimal throw, so the original
            // text comes back as given.
            return text;
        }
    }
}
