/*
 * View side of the command list: dialog handling plus delivery of the loaded list.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import com.sylavex.topline.Base.DialogView;

public interface  CommandingView extends DialogView {
    void getCommandingDataSuccess(GetCommandItemBean bean);
}
