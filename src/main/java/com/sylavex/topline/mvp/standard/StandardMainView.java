/*
 * Callbacks the presenter uses to deliver the loaded standard data and the result of a node
 * update, on top of DialogView's dialog and error methods.
 */
package com.sylavex.topline.mvp.standard;

import android.view.View;

import com.sylavex.topline.Base.DialogView;

public interface StandardMainView extends DialogView{

    void getData(GetStandardMainBean getbean);
    void updataNodeSuccess(String data, XiangBean xiangBean, View view);
}
