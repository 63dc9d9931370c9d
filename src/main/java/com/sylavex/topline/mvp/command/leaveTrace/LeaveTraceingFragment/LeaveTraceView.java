/*
 * Callbacks the presenter uses to deliver a record page and the block-chain detail, on top of
 * DialogView's loading and error methods.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public interface LeaveTraceView extends DialogView {

    void getHistoryCommandDataSuccess(GetLeaveTraceItemBean result);

    void setBlockChainState(BlockChainDetailBean result);
}
