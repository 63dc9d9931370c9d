/*
 * View contract that adds a callback for the loaded connection list to dialog handling.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import com.sylavex.topline.Base.DialogView;

public interface CallingView extends DialogView {
    void getCommandingDataSuccess(GetCallingItemBean bean);
}
