/*
 * Read-only holder with no setters for the message id, title, text and extras.
 */
package com.sylavex.topline.beans;

/**
 * 点击通知打开时带的推送内容，n_extras.content 是业务消息的 JSON。
 */
public class JPushMessageBean {

    private String msg_id;
    private String n_title;
    private String n_content;
    /**
     * May be null, in which case there is no content JSON to read.
     */
    private Extras n_extras;

    public String getMsg_id() {
        return msg_id;
    }

    public String getN_title() {
        return n_title;
    }

    public String getN_content() {
        return n_content;
    }

    public Extras getN_extras() {
        return n_extras;
    }

    public static class Extras {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
