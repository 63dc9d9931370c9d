/*
 * Response bean carrying the list of messages a message query returns.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetLeaderMessageBean extends GetBaseBean {

    public List<LeaderMessageBean> data;

}
