/*
 * Flat set of String meeting fields; compared with ConsultationAppointmentBean it adds ajbs and
 * shichang and has no list fields.
 */
package com.sylavex.topline.model.bean;

public class ConsultationAppointmentPostBean {
    public String ajbs;
    public String conferencename;
    public String content;
    public String endtime;
    public String invitedusers;
    public String shichang;
    public String starttime;
    public String vcaseno;
}
