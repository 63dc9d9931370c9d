/*
 * Holds one handling record of a commission: who handled it, when, where, with what result and
 * with which attachments. EntrustedAfderAdapter shows one row per instance.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

public class EntrustedDetailBean {
    public String  id;
    public String  createTime;
    public String  transactor;
    // 办理状态: "1" 办理成功, "0" 办理失败
    public String  type;
    public String  transactorName;
    public String  transactorPhone;
    public String  lat;
    public String  lng;
    public String  position;
    /**
     * Comma-separated attachment names, which imageurlFormat turns into full image URLs.
     */
    public String  fujian;
    public String  createDate;
    public boolean isNewRecord;
    public String content;
    public String  fkId;

}
