/*
 * View callbacks that deliver a block chain detail state and the history command data, each as a
 * single bean.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public interface HistoryMainLineView extends DialogView {
    void setBlockChainState(BlockChainDetailBean blockChainDetailBean);

    void getHistoryCommandDataSuccess(GetHistoryCommandItemBean historyCommandItemBean);
}
