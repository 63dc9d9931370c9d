/*
 * Plain mutable record of fourteen String fields, each with one getter and one setter and no logic
 * in between. Unlike the response types beside it, it does not extend GetBaseBean. It holds the
 * same twelve fields as GetStatiscsInfoBean's DataBean plus updatedBy and updatedTime.
 */
package com.sylavex.topline.mvp.health.bean;

public class HealthStatistics {

    /**
     * Each field defaults to null, and its getter returns null until the matching setter has been
     * called.
     */
    private String          ssfy;
    private String          id;
    private String          tbfgs;
    private String          xcqzbl;
    private String          xcysbl;
    private String          xczybl;
    private String          jrxzqz;
    private String          jrxzys;
    private String          jrxzzy;
    private String          remark;
    /**
     * The created and updated pairs are stored exactly as given. Nothing here fills them in
     * automatically or checks that updatedTime comes after createdTime.
     */
    private String          createdBy;
    private String          createdTime;
    private String          updatedBy;
    private String          updatedTime;

    public String getSsfy() {
        return ssfy;
    }

    /**
     * Setters accept null and empty strings. Each call replaces the previous value with no merge.
     */
    public void setSsfy(String ssfy) {
        this.ssfy = ssfy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getTbfgs() {
        return tbfgs;
    }

    public void setTbfgs(String tbfgs) {
        this.tbfgs = tbfgs;
    }

    public String getXcqzbl() {
        return xcqzbl;
    }

    public void setXcqzbl(String xcqzbl) {
        this.xcqzbl = xcqzbl;
    }

    public String getXcysbl() {
        return xcysbl;
    }

    public void setXcysbl(String xcysbl) {
        this.xcysbl = xcysbl;
    }

    public String getXczybl() {
        return xczybl;
    }

    public void setXczybl(String xczybl) {
        this.xczybl = xczybl;
    }

    public String getJrxzqz() {
        return jrxzqz;
    }

    public void setJrxzqz(String jrxzqz) {
        this.jrxzqz = jrxzqz;
    }

    public String getJrxzys() {
        return jrxzys;
    }

    public void setJrxzys(String jrxzys) {
        this.jrxzys = jrxzys;
    }

    public String getJrxzzy() {
        return jrxzzy;
    }

    public void setJrxzzy(String jrxzzy) {
        this.jrxzzy = jrxzzy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
