/*
 * Reply type for the record list request; data holds a CommandListBean whose list the fragment
 * pages through.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.CommandListBean;

/**
 * des:正在留痕
 */
public class GetLeaveTraceItemBean extends GetBaseBean {

    public CommandListBean data;

}
