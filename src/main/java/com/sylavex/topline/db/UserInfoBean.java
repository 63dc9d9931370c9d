/*
 * Holds a user's profile on top of BaseData in public fields that callers read and set directly.
 * Counters and levels are ints; identifiers, codes, names and URLs are strings.
 */
package com.sylavex.topline.db;

import com.sylavex.topline.mvp.login.AreaBean;

public class UserInfoBean extends BaseData {
    public String job;
    public String areaId;
    /**
     * areaBean is stored next to areaId and areaName, and nothing here keeps the three in
     * agreement.
     */
    public AreaBean areaBean;
    public String areaName;
    public String tel;
    public String parentId;
    public String userTopAreaName;
    public String unit_code;
    public String photo_url;
    public String pk_crop;
    public String healthAdmin;
    public int forcePosition;
    public int level;
    public int grade;
    public String remarks;
    public String user_PK;
    public int zjhs;
    public String user_id;
    public int zxxs;
    public int dsrly;
    public String callcenter;
    public String user_Code;
    public int jdcq;
    public String dept_Name;
    public int qacq;
    public String unit;
    public String user_Name;
    public String courtName;
    public String dept_Code;
    public String post;
    public String zhzxapp;
    public int cqaj;
    public int dbaj;
    public int qxyj;
    public int qayj;
    public int jdyj;


}
