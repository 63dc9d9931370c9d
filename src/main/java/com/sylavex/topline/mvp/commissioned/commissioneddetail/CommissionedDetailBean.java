/*
 * Plain data holder for one commission request: its case identifiers, the requesting and receiving
 * courts and people, their phones, dates, attachments and text. Its affers list holds the handling
 * records in EntrustedDetailBean form, the type that EntrustedAfderAdapter shows one row per
 * entry.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import java.util.ArrayList;

public class CommissionedDetailBean {
    public String  id;
    public String  ajbs;
    public String  ah;
    public String  type;
    public String  createDate;
    public String  partyName;
    public String  endTime;
    public String  beEntrustedUser;
    public String  beEntrustedPhone;
    public String  beEntrustedUserName;
    public String  beEntrustedFayuan;
    public String  beEntrustedFayuanName;
    public String  undertrakerName;
    public String  undertraker;
    public String  undertakerPhone;
    public String  entrustedFayuan;
    public String  entrustedFayuanName;
    public String  entrustedTypeImmovables;
    public String  entrustedTypeBank;
    public String  fujian;
    public String  content;
    public boolean isNewRecord;
    public  String createTime;
    public  String entrustedTypeOther;

    /**
     * Has no default value, so it stays null unless it is filled in.
     */
    public ArrayList<EntrustedDetailBean>  affers;


}
