/*
 * Callbacks through which ConferencePresenter delivers a history page and a chain record, on top
 * of the dialog methods of DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public interface ConferenceView  extends DialogView {

    void getConferenceViewDataSuccess(GetHistoryCommandItemBean getLeaveTraceItemBean);

    void setBlockChainState(BlockChainDetailBean getLeaveTraceItemBean);
}
