/*
 * Response type that adds one nested DataBean to GetBaseBean. The nested record holds twelve
 * String values, each with a plain getter and setter that do no conversion or checks. Every value,
 * createdTime included, is kept as text, so callers do any parsing or formatting themselves.
 */
package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetStatiscsInfoBean extends GetBaseBean {

    /**
     * Null until setData runs or a deserializer fills it. getData returns this same reference, so
     * changes made through the returned object show up here too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Its twelve fields are
     * all present in HealthStatistics, which adds updatedBy and updatedTime.
     */
    public static class DataBean {

        /**
         * No accessor validates anything, so null or empty strings pass through unchanged. A later
         * setter call simply replaces the earlier value.
         */
        private String id;
        private String tbfgs;
        private String xcqzbl;
        private String xcysbl;
        private String xczybl;
        private String jrxzqz;
        private String jrxzys;
        private String jrxzzy;
        private String remark;
        private String createdBy;
        private String createdTime;
        private String ssfy;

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

        /**
         * Stored as raw text; no date handling happens in this class.
         */
        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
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

        public String getSsfy() {
            return ssfy;
        }

        public void setSsfy(String ssfy) {
            this.ssfy = ssfy;
        }
    }
}
