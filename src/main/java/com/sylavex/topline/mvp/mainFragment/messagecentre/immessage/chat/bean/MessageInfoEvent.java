/*
 * Wraps a single int message category as an event object; the value is set at construction and can
 * be changed with setType.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.bean;

/**
 * 推送的消息通知（source 28）到达时发出的事件；type 为消息类别（推送里固定为 1）。
 */
public class MessageInfoEvent {

    private int type;

    public MessageInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
