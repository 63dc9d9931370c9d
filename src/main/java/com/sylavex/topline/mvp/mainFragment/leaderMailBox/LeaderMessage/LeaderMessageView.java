/*
 * Callbacks the presenter uses to deliver loaded messages and report a finished reply.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.topline.Base.DialogView;

interface LeaderMessageView extends DialogView {

    void getLeaderMessageDataSuccess(GetLeaderMessageBean getLeaderMessageBean);

    void replySuccess();

}
