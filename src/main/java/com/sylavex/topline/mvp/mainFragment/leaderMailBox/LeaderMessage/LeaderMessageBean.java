/*
 * Serializable record of one message as the message list returns it, with plain getters and
 * setters. Being Serializable lets the adapter pass a whole message to the reply screen in a
 * Bundle. The numeric fields are Integer and may be null, and code that compares them with an int
 * unboxes them.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import java.io.Serializable;

public class LeaderMessageBean implements Serializable {

    private String vcaseNo;
    /**
     * Case key, sent back as ajbs when replying.
     */
    private String ajbs;
    /**
     * Applicant name. The row hides the applicant label when it is empty, and a reply sends it
     * back as party.
     */
    private String party;
    private String partycode;
    private String partylawstatus;
    private String judgename;
    private String pkjudge;
    private String messagedetails;
    private Integer messagetype;
    private String vpath;
    /**
     * Read state: 0 draws the gray badge and any other value the colored one; 1 adds pkmessage to
     * the mark request, and 2 shows the link to the reply screen.
     */
    private Integer isread;
    private String createtime;
    /**
     * 1 shows the row as a message with the applicant, 2 as a reply with judgename.
     */
    private Integer origin;
    /**
     * Message key, sent as the sourceid of a reply and joined into pk_messages when marking.
     */
    private String pkmessage;

    public String getVcaseNo() {
        return vcaseNo;
    }

    public void setVcaseNo(String vcaseNo) {
        this.vcaseNo = vcaseNo;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getPartycode() {
        return partycode;
    }

    public void setPartycode(String partycode) {
        this.partycode = partycode;
    }

    public String getPartylawstatus() {
        return partylawstatus;
    }

    public void setPartylawstatus(String partylawstatus) {
        this.partylawstatus = partylawstatus;
    }

    public String getJudgename() {
        return judgename;
    }

    public void setJudgename(String judgename) {
        this.judgename = judgename;
    }

    public String getPkjudge() {
        return pkjudge;
    }

    public void setPkjudge(String pkjudge) {
        this.pkjudge = pkjudge;
    }

    public String getMessagedetails() {
        return messagedetails;
    }

    public void setMessagedetails(String messagedetails) {
        this.messagedetails = messagedetails;
    }

    public Integer getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(Integer messagetype) {
        this.messagetype = messagetype;
    }

    public Integer getIsread() {
        return isread;
    }

    public void setIsread(Integer isread) {
        this.isread = isread;
    }

    public String getVpath() {
        return vpath;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }


    public Integer getOrigin() {
        return origin;
    }

    public void setOrigin(Integer origin) {
        this.origin = origin;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPkmessage() {
        return pkmessage;
    }

    public void setPkmessage(String pkmessage) {
        this.pkmessage = pkmessage;
    }



}
