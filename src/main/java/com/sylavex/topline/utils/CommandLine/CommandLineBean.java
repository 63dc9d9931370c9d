/*
 * Carries a meeting id, a meeting password and a related entity id as plain strings. There is no
 * setter for relateentityid, so it stays null unless the field is filled by other means.
 */
package com.sylavex.topline.utils.CommandLine;

/**
 * 一条指挥/会商线路：会议号、会议密码，以及关联的业务（如留痕）id。
 */
public class CommandLineBean {

    private String meetingid;
    private String meetingpassword;
    private String relateentityid;

    public String getMeetingid() {
        return meetingid;
    }

    public void setMeetingid(String meetingid) {
        this.meetingid = meetingid;
    }

    public String getMeetingpassword() {
        return meetingpassword;
    }

    public void setMeetingpassword(String meetingpassword) {
        this.meetingpassword = meetingpassword;
    }

    public String getRelateentityid() {
        return relateentityid;
    }
}
