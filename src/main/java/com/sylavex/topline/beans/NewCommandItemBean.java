/*
 * Holds one message item with its text and four integer codes for sender type, message type,
 * source and receiver type, each exposed through a getter and setter. The class itself attaches no
 * meaning to the codes.
 */
package com.sylavex.topline.beans;

public class NewCommandItemBean {
    private String content;
    private int fromUserType;
    private int messageType;
    private int source;
    private int toUserType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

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

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }
}
