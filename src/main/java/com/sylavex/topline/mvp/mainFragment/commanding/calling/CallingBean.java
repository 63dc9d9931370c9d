/*
 * Holds one ongoing call as seven strings, each with a getter and a setter: command key, meeting
 * id and password, creation time, event description, invited names and position. There is no
 * logic, so values are stored exactly as given, nulls included.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

/**
 * 正在进行的连线：一条记录
 */
public class CallingBean {
    private String pkCommand;
    private String meetingId;
    private String meetingPassword;
    /**
     * Creation time kept as text; nothing here parses it or checks its format.
     */
    private String tcreatetime;
    private String veventdesc;
    /**
     * All invited names arrive in one string, not a list, so splitting them is up to the caller.
     */
    private String invitedusersNames;
    private String vposition;

    public String getPkCommand() {
        return pkCommand;
    }

    public void setPkCommand(String pkCommand) {
        this.pkCommand = pkCommand;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    public void setMeetingPassword(String meetingPassword) {
        this.meetingPassword = meetingPassword;
    }

    public String getTcreatetime() {
        return tcreatetime;
    }

    public void setTcreatetime(String tcreatetime) {
        this.tcreatetime = tcreatetime;
    }

    public String getVeventdesc() {
        return veventdesc;
    }

    public void setVeventdesc(String veventdesc) {
        this.veventdesc = veventdesc;
    }

    public String getInvitedusersNames() {
        return invitedusersNames;
    }

    public void setInvitedusersNames(String invitedusersNames) {
        this.invitedusersNames = invitedusersNames;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }
}
