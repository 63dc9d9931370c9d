/*
 * A message value whose four fields are set once in the constructor and only read afterwards,
 * since there are no setters; the objects in data and extra are shared, not copied.
 */
package com.sylavex.topline.utils;

/**
 * RxBus 上按页面类名投递的消息：type 区分消息（如 99 为字号已修改），
 * 其余三项为随消息带的内容，可为 null。
 */
public class MessageSocket {

    private int type;
    private String message;
    private Object data;
    private Object extra;

    public MessageSocket(int type, String message, Object data, Object extra) {
        this.type = type;
        this.message = message;
        this.data = data;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }
}
