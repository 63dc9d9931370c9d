/*
 * Holds one detail record response. The payload sits in a single nested DataBean reached through
 * getData, and everything else in the outer class comes from GetBaseBean. The class only stores
 * values: nothing here validates, converts or links fields, so any relation between them rests on
 * the code that fills and reads it.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class SuperviseDetailsBean extends GetBaseBean {

    /**
     * Null until set, so callers must check getData before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances exist independently of any outer SuperviseDetailsBean.
     */
    public static class DataBean {
        /**
         * Every String field defaults to null when not assigned.
         */
        private String dbbs;
        private String dbh;
        private String dbzt;
        private String dbyq;
        /**
         * xfsj and dbqx are primitive longs, so an unset value reads as 0 rather than null. The
         * similarly named xfsjStr and dbqxStr are separate fields, and no link is kept between a
         * number and its text.
         */
        private long xfsj;
        private long dbqx;
        private String xfsjStr;
        private String dbqxStr;
        private String shixian;
        private String fqfyId;
        private String fqfyName;
        private String dbfyId;
        private String dbfyName;
        private String sfyd;
        private String sfzf;
        private String zfsj;
        /**
         * userIdList is typed as a single String, not a collection, and so is userNames, so any
         * splitting into separate entries is left to the caller.
         */
        private String userIdList;
        private String userNames;
        /**
         * userId and userName are held apart from userIdList and userNames; no setter updates one
         * from the other.
         */
        private String userId;
        private String userName;

        public String getDbbs() {
            return dbbs;
        }

        public void setDbbs(String dbbs) {
            this.dbbs = dbbs;
        }

        public String getDbh() {
            return dbh;
        }

        public void setDbh(String dbh) {
            this.dbh = dbh;
        }

        public String getDbzt() {
            return dbzt;
        }

        public void setDbzt(String dbzt) {
            this.dbzt = dbzt;
        }

        public String getDbyq() {
            return dbyq;
        }

        public void setDbyq(String dbyq) {
            this.dbyq = dbyq;
        }

        /**
         * Getters and setters are plain field access with no copying or checks, so a value that is
         * set is exactly the value returned.
         */
        public long getXfsj() {
            return xfsj;
        }

        public void setXfsj(long xfsj) {
            this.xfsj = xfsj;
        }

        public long getDbqx() {
            return dbqx;
        }

        public void setDbqx(long dbqx) {
            this.dbqx = dbqx;
        }

        public String getXfsjStr() {
            return xfsjStr;
        }

        public void setXfsjStr(String xfsjStr) {
            this.xfsjStr = xfsjStr;
        }

        public String getDbqxStr() {
            return dbqxStr;
        }

        public void setDbqxStr(String dbqxStr) {
            this.dbqxStr = dbqxStr;
        }

        public String getShixian() {
            return shixian;
        }

        public void setShixian(String shixian) {
            this.shixian = shixian;
        }

        public String getFqfyId() {
            return fqfyId;
        }

        public void setFqfyId(String fqfyId) {
            this.fqfyId = fqfyId;
        }

        public String getFqfyName() {
            return fqfyName;
        }

        public void setFqfyName(String fqfyName) {
            this.fqfyName = fqfyName;
        }

        public String getDbfyId() {
            return dbfyId;
        }

        public void setDbfyId(String dbfyId) {
            this.dbfyId = dbfyId;
        }

        public String getDbfyName() {
            return dbfyName;
        }

        public void setDbfyName(String dbfyName) {
            this.dbfyName = dbfyName;
        }

        public String getSfyd() {
            return sfyd;
        }

        public void setSfyd(String sfyd) {
            this.sfyd = sfyd;
        }

        public String getSfzf() {
            return sfzf;
        }

        public void setSfzf(String sfzf) {
            this.sfzf = sfzf;
        }

        public String getZfsj() {
            return zfsj;
        }

        public void setZfsj(String zfsj) {
            this.zfsj = zfsj;
        }

        public String getUserIdList() {
            return userIdList;
        }

        public void setUserIdList(String userIdList) {
            this.userIdList = userIdList;
        }

        public String getUserNames() {
            return userNames;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
