/*
 * Holds three public string fields: Command, LeaveTrace and Conference.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing;

public class GetLeaveTraceingBean {

    public String Command;
    public String LeaveTrace;
    public String Conference;
}
