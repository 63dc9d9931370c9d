/*
 * Holds one meeting record with its times as Strings. Invitees are kept both as a List and as the
 * single invitedusers string, and per-user details are an ExpertInfo list.
 */
package com.sylavex.topline.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议实体类
 */
public class ConsultationAppointmentBean {
    public String conferencename;
    public String content;
    public String endtime;
    public List<String> inviteduserList;
    public String invitedusers;
    public String starttime;
    public String vcaseno;
    public String videopath;
    public String pkAppointment;
    public String creator;
    public String creatorname;
    public String unitcode;
    public List<String> chryycsList;
    public List<String> chrywcsList;
    /**
     * Unlike the String fields, isExpend is a primitive boolean and is false until set.
     */
    public boolean isExpend;
    public ArrayList<ExpertInfo> userList;
}
