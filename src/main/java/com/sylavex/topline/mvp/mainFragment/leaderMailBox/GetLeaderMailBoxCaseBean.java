/*
 * Response wrapper whose data list holds the case rows shown in the leader mailbox.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetLeaderMailBoxCaseBean extends GetBaseBean {
    public List<LeaderMailBoxCaseItemBean> data;
}
