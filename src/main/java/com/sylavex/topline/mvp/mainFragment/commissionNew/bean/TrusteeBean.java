/*
 * Collects the fields of one new entrustment request through setters before it is sent. There is
 * no logic, so no field is checked, defaulted or required here. The wt-prefixed fields describe
 * the entrusting side: its court, court name, date and handler id, name and mobile. The
 * st-prefixed fields describe the entrusted side: its court, court name, date and only a handler
 * mobile. The nested list names the entrusted people with a role code for each.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import java.util.List;

/**
 * 新建委托（CREATEENTRUST）提交的 JSON：委托编号、案件、委托/受托法院及承办人、期限、附件和受托方人员
 * entrustUserList（wtrType 3 主办、4 协办）。
 */
public class TrusteeBean {
    /**
     * Kept as a string; nothing here generates the number or checks that it is unique.
     */
    private String wtNumber;
    private String ajbs;
    private String ah;
    /**
     * Attachment data is two plain strings; how the content is encoded is up to the caller.
     */
    private String stFile;
    private String stFileContent;
    private String wtfy;
    private String wtfyName;
    /**
     * Dates are strings, so their format is whatever the caller sets.
     */
    private String wtDate;
    private String wtfyCbrId;
    private String wtfyCbrName;
    /**
     * Only this side has a handler id and name; the entrusted side carries just a mobile.
     */
    private String wtfyCbrMobile;
    private String stfy;
    private String stfyName;
    private String stDate;
    private String stfyCbrMobile;
    private String entrustedName;
    private String entrustedContent;
    /**
     * The term is a string, not a number or a date.
     */
    private String entrustedTerm;
    /**
     * Null until set. The getter returns the stored list itself, so later changes to that list
     * show up in this object.
     */
    private List<EntrustUserListBean> entrustUserList;

    public String getWtNumber() {
        return wtNumber;
    }

    public void setWtNumber(String wtNumber) {
        this.wtNumber = wtNumber;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getStFile() {
        return stFile;
    }

    public void setStFile(String stFile) {
        this.stFile = stFile;
    }

    public String getStFileContent() {
        return stFileContent;
    }

    public void setStFileContent(String stFileContent) {
        this.stFileContent = stFileContent;
    }

    public String getWtfy() {
        return wtfy;
    }

    public void setWtfy(String wtfy) {
        this.wtfy = wtfy;
    }

    public String getWtfyName() {
        return wtfyName;
    }

    public void setWtfyName(String wtfyName) {
        this.wtfyName = wtfyName;
    }

    public String getWtDate() {
        return wtDate;
    }

    public void setWtDate(String wtDate) {
        this.wtDate = wtDate;
    }

    public String getWtfyCbrId() {
        return wtfyCbrId;
    }

    public void setWtfyCbrId(String wtfyCbrId) {
        this.wtfyCbrId = wtfyCbrId;
    }

    public String getWtfyCbrName() {
        return wtfyCbrName;
    }

    public void setWtfyCbrName(String wtfyCbrName) {
        this.wtfyCbrName = wtfyCbrName;
    }

    public String getWtfyCbrMobile() {
        return wtfyCbrMobile;
    }

    public void setWtfyCbrMobile(String wtfyCbrMobile) {
        this.wtfyCbrMobile = wtfyCbrMobile;
    }

    public String getStfy() {
        return stfy;
    }

    public void setStfy(String stfy) {
        this.stfy = stfy;
    }

    public String getStfyName() {
        return stfyName;
    }

    public void setStfyName(String stfyName) {
        this.stfyName = stfyName;
    }

    public String getStDate() {
        return stDate;
    }

    public void setStDate(String stDate) {
        this.stDate = stDate;
    }

    public String getStfyCbrMobile() {
        return stfyCbrMobile;
    }

    public void setStfyCbrMobile(String stfyCbrMobile) {
        this.stfyCbrMobile = stfyCbrMobile;
    }

    public String getEntrustedName() {
        return entrustedName;
    }

    public void setEntrustedName(String entrustedName) {
        this.entrustedName = entrustedName;
    }

    public String getEntrustedContent() {
        return entrustedContent;
    }

    public void setEntrustedContent(String entrustedContent) {
        this.entrustedContent = entrustedContent;
    }

    public String getEntrustedTerm() {
        return entrustedTerm;
    }

    public void setEntrustedTerm(String entrustedTerm) {
        this.entrustedTerm = entrustedTerm;
    }

    public List<EntrustUserListBean> getEntrustUserList() {
        return entrustUserList;
    }

    public void setEntrustUserList(List<EntrustUserListBean> entrustUserList) {
        this.entrustUserList = entrustUserList;
    }

    /**
     * One entrusted person: a user id paired with a role code.
     */
    public static class EntrustUserListBean {
        private String userId;
        /**
         * The role is compared as text, so the values are the strings "3" and "4", not ints.
         */
        private String wtrType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWtrType() {
            return wtrType;
        }

        public void setWtrType(String wtrType) {
            this.wtrType = wtrType;
        }
    }
}
