/*
 * Holds ten public string fields with no methods, so it only carries values between the code that
 * fills it and the code that reads it.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

public class RemindInputBean {
    public String blzt;//进度
    public String ah;
    public String cblx;
    public String cuosi;
    public String sourceid;
    public String cbly;//待办来源
    public String bcbrxm;
    public String cbnr;
    public String bcbrid;
    public String issend;//是否继续发送
}
