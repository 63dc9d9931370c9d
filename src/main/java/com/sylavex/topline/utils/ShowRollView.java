/*
 * Shows a list as a non-wrapping NumberPicker inside an AlertDialog and reports the chosen row.
 * getView starts on the first row and adapts the listener to the callback, getViewHistory starts
 * on a given row, and both go through show.
 */
package com.sylavex.topline.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮单选框：标题 + 滚轮 + 确定/取消，确定时回调选中的文字和下标。空列表不弹出。
 */
public class ShowRollView {

    public interface SelectorListener {
        void onselect(String text, int index);
    }

    public interface AddressCallBack {
        void onResultPopupWindow(String selectText, int position);
    }

    public static void getView(Context context, String title, List<String> list, final SelectorListener listener) {
        show(context, 0, title, list, new AddressCallBack() {
            @Override
            public void onResultPopupWindow(String selectText, int position) {
                listener.onselect(selectText, position);
            }
        });
    }

    /**
     * 打开时停在 position（上次选中的行），超出范围时停在第一行。
     */
    public static void getViewHistory(Context context, int position, String title, List<String> list, AddressCallBack callBack) {
        show(context, position, title, list, callBack);
    }

    private static void show(Context context, int position, String title, final List<String> list, final AddressCallBack callBack) {
        if (list == null || list.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        // The range 0 to size - 1 gives exactly one row per entry of the displayed array.
        picker.setMaxValue(list.size() - 1);
        picker.setDisplayedValues(list.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's text field from taking focus and raising
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A start position outside the list falls back to row 0, so position 5 with three items
        // opens on the first item.
        picker.setValue(position >= 0 && position < list.size() ? position : 0);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The value is read when 确定 is tapped, so it is the row under the wheel at
                    // that moment; 取消 has no listener and just closes the dialog.
                    int index = picker.getValue();
                    callBack.onResultPopupWindow(list.get(index), index);
                })
                .show();
    }
}
