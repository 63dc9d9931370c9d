/*
 * BaseView extension adding calls to show and dismiss a dialog.
 */
package com.sylavex.topline.Base;

public interface DialogView extends BaseView {
    void showDialog();

    void disDialog();
}
