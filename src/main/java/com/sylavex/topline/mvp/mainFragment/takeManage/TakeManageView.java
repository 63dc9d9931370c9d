/*
 * Callbacks through which the presenter delivers results. The dialog and error calls it also makes
 * come from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.DialogView;

interface TakeManageView extends DialogView {

    void getDateSuccess(GetTakeManageBean moneyBackBean);
    void getTable(GetTableBean bean);

    void getDateFail(String msg);
}
