/*
 * Holds the meeting id, password and name returned for a level report.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

public class EventsLevelReportBean {
    public String meetingid;
    public String meetingpassword;
    public String meetingName;
}
