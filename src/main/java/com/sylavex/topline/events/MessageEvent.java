/*
 * Event that carries either a numeric status or a text status, depending on which constructor is
 * used.
 */
package com.sylavex.topline.events;

/**
 * 上传/文书状态通知。type 为数字状态（如上传完成为 1），isRead 为文字状态（如"查看文书"）；
 * 以数字构造时 isRead 为该数字的文字形式。
 */
public class MessageEvent {

    private int type;
    private String isRead;

    public MessageEvent(int type) {
        this.type = type;
        this.isRead = String.valueOf(type);
    }

    /**
     * Built from text, type keeps its default of 0, so receivers must not rely on type for text
     * events.
     */
    public MessageEvent(String isRead) {
        this.isRead = isRead;
    }

    public int getType() {
        return type;
    }

    public String getIsRead() {
        return isRead;
    }
}
