/*
 * Holds one per-city row made of ids, a name and three integer counts, each with a getter and
 * setter. The isSs flag starts as true and only changes when setSs is called.
 */
package com.sylavex.topline.beans;

public class NationWideItemBean {
    private String cityId;
    private String cityName;

    private String officeId;

    private int fgrs;
    private int tbrs;
    private int ycsj;

    /**
     * Defaults to true, so an item built without calling setSs counts as set; setSs(false) is the
     * only way to clear it.
     */
    private boolean isSs = true;

    /**
     * Uses the bean naming pattern for a boolean called ss, so frameworks that follow getter names
     * see the property as "ss".
     */
    public boolean isSs() {
        return isSs;
    }

    public void setSs(boolean ss) {
        isSs = ss;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setFgrs(int fgrs) {
        this.fgrs = fgrs;
    }

    public int getFgrs() {
        return fgrs;
    }

    public void setTbrs(int tbrs) {
        this.tbrs = tbrs;
    }

    public int getTbrs() {
        return tbrs;
    }

    public void setYcsj(int ycsj) {
        this.ycsj = ycsj;
    }

    public int getYcsj() {
        return ycsj;
    }
}
