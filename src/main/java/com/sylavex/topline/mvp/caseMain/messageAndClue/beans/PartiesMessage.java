/*
 * Holds one message between a party and a judge. It is Serializable so TextReplayActivity can
 * receive it as the PartiesMessage intent extra and copy its fields into a reply request. The
 * Integer fields are null, not zero, when unset.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import java.io.Serializable;

public class PartiesMessage implements Serializable{

    public String ajbs;
    public String belongCourt;
    public String close;
    public String createtime;
    public Integer isread;
    public String judgename;
    public String messagedetails;
    public String messagesound;
    public Integer message_type;
    public Integer origin;
    public String party;
    public String partycode;
    public String partylawstatus;
    public String pkjudge;
    public String pkmessage;
    public String ts;
    public String vcaseno;
    public String vpath;

}
