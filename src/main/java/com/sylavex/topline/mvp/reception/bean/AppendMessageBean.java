/*
 * Holds eight String fields, each with a plain getter and setter and no validation. Flag-like
 * fields such as isThank, isAppend and isBack are Strings rather than booleans, so readers must
 * compare text values instead of testing truth, and a flag that was never set reads as null.
 */
package com.sylavex.topline.mvp.reception.bean;

public class AppendMessageBean {
    private String messageType;
    private String isThank;
    /**
     * pid and toUid are kept as Strings, so no numeric parsing or range check happens here.
     */
    private String pid;
    private String isAppend;
    private String content;
    private String isBack;
    private String toUid;
    private String creatorName;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getIsThank() {
        return isThank;
    }

    public void setIsThank(String isThank) {
        this.isThank = isThank;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(String isAppend) {
        this.isAppend = isAppend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
}
