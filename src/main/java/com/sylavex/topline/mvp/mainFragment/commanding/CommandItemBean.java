/*
 * Holds one command session record, as read into the list screen, together with meeting and
 * appointment details. Each value sits in a private field with its own getter and setter and no
 * logic, and most are strings. Several names occur twice: meetingId and meetingid, meetingPassword
 * and meetingpassword, and the outer pkAppointment and videopath beside the same names inside
 * Appointment. Each is separate storage, so setting one leaves the other unchanged.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import java.util.List;

public class CommandItemBean {
    /**
     * Outer video path; Appointment has its own videopath field, and the outer getter never reads
     * that one.
     */
    private String videopath;
    private String id;
    private Appointment appointment;
    private String ajbs;
    private String cbr;
    private String nstate;
    private String dr;
    /**
     * Key of the command; CommandingActivity passes it to CommandLine.commandLineList when a row
     * is tapped.
     */
    private String pkCommand;
    /**
     * Judge name, which CommandingAdapter shows after a fixed label with no empty check.
     */
    private String vjudgename;
    private String vlng;
    private String vlat;
    /**
     * Location text, placed in the row as is.
     */
    private String vposition;
    /**
     * Creation time kept as a string; the adapter shows it unchanged, with no parsing or
     * formatting.
     */
    private String tcreatetime;
    /**
     * Case number; the adapter hides its row when this is null or empty.
     */
    private String vcaseno;
    /**
     * Event description, set into the row unchanged.
     */
    private String veventdesc;
    /**
     * Name that the adapter shows with a label, or whose view it hides when null or empty.
     */
    private String vexecutepsn;
    private String vyzxbdje;
    /**
     * Backing field of getPage_position and setPage_position; the accessor names carry an
     * underscore that the field lacks.
     */
    private String pagePosition;
    private String unitcode;

    /**
     * Separate from meetingid below even though the two differ only in letter case; each has its
     * own accessor pair.
     */
    private String meetingId;
    /**
     * Separate from meetingpassword below in the same way.
     */
    private String meetingPassword;

    /**
     * Separate from the pkAppointment inside Appointment.
     */
    private String pkAppointment;
    private String conferencename;
    private String starttime;
    private String endtime;
    private String creator;
    private String creatorname;
    /**
     * Kept apart from inviteduserList; neither setter updates the other.
     */
    private String invitedusers;
    /**
     * List form of the invited users; null until setInviteduserList is called.
     */
    private List<String> inviteduserList;
    private String createtime;
    private String unitname;
    private String meetingid;
    private String meetingpassword;
    private String invitedusersNames;
    private String content;
    private String isrecord;
    /**
     * Defaults to false; it is read through getIsNewRecord rather than through an is-prefixed
     * getter.
     */
    private boolean isNewRecord;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    /**
     * Kept as a string, so the bean applies no check on which states are allowed.
     */
    private String blockChainState;//数字签名的状态  -- '签名状态',

    public String getBlockChainState() {
        return blockChainState;
    }

    public void setBlockChainState(String blockChainState) {
        this.blockChainState = blockChainState;
    }

    public String getInvitedusersNames() {
        return invitedusersNames;
    }

    public void setInvitedusersNames(String invitedusersNames) {
        this.invitedusersNames = invitedusersNames;
    }

    /**
     * Returns the nested record as it was set, or null when none was set.
     */
    public Appointment getAppointment() {
        return appointment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getCbr() {
        return cbr;
    }

    public void setCbr(String cbr) {
        this.cbr = cbr;
    }

    public String getNstate() {
        return nstate;
    }

    public void setNstate(String nstate) {
        this.nstate = nstate;
    }

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    /**
     * Reads pageCaseinfo, declared further down beside pageJudgeinfo; the accessor uses an
     * underscore form of the name.
     */
    public String getPage_caseinfo() {
        return pageCaseinfo;
    }

    public void setPage_caseinfo(String pageCaseinfo) {
        this.pageCaseinfo = pageCaseinfo;
    }

    public String getPage_judgeinfo() {
        return pageJudgeinfo;
    }

    public void setPage_judgeinfo(String pageJudgeinfo) {
        this.pageJudgeinfo = pageJudgeinfo;
    }

    public String getVexecutepsn() {
        return vexecutepsn;
    }

    public void setVexecutepsn(String vexecutepsn) {
        this.vexecutepsn = vexecutepsn;
    }

    /**
     * Declared after the accessors that use them; field order in Java has no effect on access.
     */
    private String pageCaseinfo;
    private String pageJudgeinfo;


    /**
     * As a non-static inner class, each Appointment is tied to an enclosing CommandItemBean and is
     * created in code as outer.new Appointment().
     */
    public class Appointment {
        /**
         * These four fields are separate from the like-named ones on the outer record.
         */
        private String videopath;
        private String meetingid;
        private String meetingpassword;
        private String pkAppointment;

        public String getMeetingid() {
            return meetingid;
        }

        public void setMeetingid(String meetingid) {
            this.meetingid = meetingid;
        }

        public String getMeetingpassword() {
            return meetingpassword;
        }

        public String getPkAppointment() {
            return pkAppointment;
        }

        public void setPkAppointment(String pkAppointment) {
            this.pkAppointment = pkAppointment;
        }

        public void setMeetingpassword(String meetingpassword) {
            this.meetingpassword = meetingpassword;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }
    }

    private String ts;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getTcreatetime() {
        return tcreatetime;
    }

    public void setTcreatetime(String tcreatetime) {
        this.tcreatetime = tcreatetime;
    }

    public String getPkJudge() {
        return pkJudge;
    }

    public void setPkJudge(String pkJudge) {
        this.pkJudge = pkJudge;
    }

    public String getPkCommand() {
        return pkCommand;
    }

    public void setPkCommand(String pkCommand) {
        this.pkCommand = pkCommand;
    }

    private String pkJudge;

    public String getPage_position() {
        return pagePosition;
    }

    public void setPage_position(String pagePosition) {
        this.pagePosition = pagePosition;
    }

    public String getUnitcode() {
        return unitcode;
    }

    public void setUnitcode(String unitcode) {
        this.unitcode = unitcode;
    }

    public String getVcaseno() {
        return vcaseno;
    }

    public void setVcaseno(String vcaseno) {
        this.vcaseno = vcaseno;
    }

    public String getVeventdesc() {
        return veventdesc;
    }

    public void setVeventdesc(String veventdesc) {
        this.veventdesc = veventdesc;
    }

    public String getVjudgename() {
        return vjudgename;
    }

    public void setVjudgename(String vjudgename) {
        this.vjudgename = vjudgename;
    }

    public String getVlat() {
        return vlat;
    }

    public void setVlat(String vlat) {
        this.vlat = vlat;
    }

    public String getVlng() {
        return vlng;
    }

    public void setVlng(String vlng) {
        this.vlng = vlng;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }

    public String getVyzxbdje() {
        return vyzxbdje;
    }

    public void setVyzxbdje(String vyzxbdje) {
        this.vyzxbdje = vyzxbdje;
    }

    /**
     * Returns the outer videopath. The appointment's own path must be read through
     * getAppointment().getVideopath(), which throws a NullPointerException when no appointment is
     * set.
     */
    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    /**
     * Reads meetingId, while getMeetingid further down reads the lowercase field; the two getters
     * return different values.
     */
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

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setPkAppointment(String pkAppointment) {
        this.pkAppointment = pkAppointment;
    }

    public String getPkAppointment() {
        return pkAppointment;
    }

    public void setConferencename(String conferencename) {
        this.conferencename = conferencename;
    }

    public String getConferencename() {
        return conferencename;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreatorname(String creatorname) {
        this.creatorname = creatorname;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public void setInvitedusers(String invitedusers) {
        this.invitedusers = invitedusers;
    }

    public String getInvitedusers() {
        return invitedusers;
    }

    /**
     * Stores the list reference as passed without copying it, so later changes to that list show
     * through getInviteduserList.
     */
    public void setInviteduserList(List<String> inviteduserList) {
        this.inviteduserList = inviteduserList;
    }

    public List<String> getInviteduserList() {
        return inviteduserList;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setMeetingid(String meetingid) {
        this.meetingid = meetingid;
    }

    public String getMeetingid() {
        return meetingid;
    }

    public void setMeetingpassword(String meetingpassword) {
        this.meetingpassword = meetingpassword;
    }

    public String getMeetingpassword() {
        return meetingpassword;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setIsrecord(String isrecord) {
        this.isrecord = isrecord;
    }

    public String getIsrecord() {
        return isrecord;
    }
}
