/*
 * Holds a contact-card response whose data bundles one user's id, name, company, office, email and
 * mobile with two visibility flags covering the email and the mobile.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 名片（GET_USER_CONTACT）：closeMail/closeMobile 为 "1" 时隐藏
 */
public class UserContactBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 联系方式
     */
    public static class DataBean {
        /**
         * Every field is a String and null until set, so callers must handle null before display.
         */
        private String userId;
        private String userName;
        private String companyName;
        private String officeName;
        /**
         * email and mobile are stored even when their close flag hides them. The class applies no
         * hiding itself, so a screen must check the flag before showing either.
         */
        private String email;
        private String mobile;
        /**
         * Held as text rather than a boolean, so a reader compares strings;
         * UserSetingBean.DataBean uses the same two field names.
         */
        private String closeMail;
        private String closeMobile;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCloseMail() {
            return closeMail;
        }

        public void setCloseMail(String closeMail) {
            this.closeMail = closeMail;
        }

        /**
         * Returns the raw value; no default is supplied when the field is missing.
         */
        public String getCloseMobile() {
            return closeMobile;
        }

        public void setCloseMobile(String closeMobile) {
            this.closeMobile = closeMobile;
        }

    }

}
