/*
 * Response wrapper extending GetBaseBean whose data field carries one GetLeaveTraceingBean.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing;

import com.sylavex.topline.Base.GetBaseBean;

public class GetLeaveTraceingCount extends GetBaseBean {


    public GetLeaveTraceingBean data;


}
