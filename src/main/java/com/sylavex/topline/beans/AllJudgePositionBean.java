/*
 * Holds one record of public fields, nearly all strings, with the coordinates vlng and vlat kept
 * as text; dr is a boxed Integer that can stay null, unlike the primitive flag online.
 */
package com.sylavex.topline.beans;

public class AllJudgePositionBean {

    public String vjudgename;
    public String vlng;
    public String vlat;
    public String vposition;
    public String pkJudge;
    public String userType;
    public String tcreatetime;
    public String ts;
    public Integer dr;
    public boolean online;
    public String conductTime;
    public String conductTimes;
    public String unitcode;
    public String unitname;
    public String roleName;
    public String jrwqjl; // 今日往期距离
    public String wqzjl; //往期总距离
    public String type;  //指挥类型
}
