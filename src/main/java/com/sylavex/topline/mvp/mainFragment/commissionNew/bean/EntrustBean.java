/*
 * Carries an id, a location given as a description plus two coordinate strings, and four
 * bl-prefixed fields, all as Strings with no checks. Each field has the same name as one in
 * CommissonDetailsBean.TaskDetails. Unlike the two detail beans, this class extends nothing and
 * has no data wrapper.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

public class EntrustBean {

    private String id;
    private String wzms; //位置描述
    /**
     * The coordinates are text, so a caller must parse them and handle null before any numeric
     * use.
     */
    private String vlng; //经度
    private String vlat; //纬度
    private String blStatus;
    private String blqk;
    private String blDate;
    private String blFile;

    public String getBlDate() {
        return blDate;
    }

    public void setBlDate(String blDate) {
        this.blDate = blDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWzms() {
        return wzms;
    }

    public void setWzms(String wzms) {
        this.wzms = wzms;
    }

    public String getVlng() {
        return vlng;
    }

    public void setVlng(String vlng) {
        this.vlng = vlng;
    }

    public String getVlat() {
        return vlat;
    }

    public void setVlat(String vlat) {
        this.vlat = vlat;
    }

    public String getBlStatus() {
        return blStatus;
    }

    public void setBlStatus(String blStatus) {
        this.blStatus = blStatus;
    }

    public String getBlqk() {
        return blqk;
    }

    public void setBlqk(String blqk) {
        this.blqk = blqk;
    }

    public String getBlFile() {
        return blFile;
    }

    public void setBlFile(String blFile) {
        this.blFile = blFile;
    }

}
