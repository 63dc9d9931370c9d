/*
 * Holds messageType, source, fromUserType, toUserType and notice in private fields behind plain
 * getters and setters. The four ints default to 0 and notice defaults to null. Setters accept any
 * value without range checks, so a caller cannot tell an unset int from an explicit 0.
 */
package com.sylavex.topline.beans;


public class GetMessageBean {

    private int messageType;
    private int source;
    private int fromUserType;
    private String notice;
    private int toUserType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }
}
