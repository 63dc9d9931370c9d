package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;


/**
 * 通知公告推送的内容
 */
public class MessageNoticePushBean {
    private String emnId;
    private String emnTheme;
    private String emnContent;

    public String getEmnId() {
        return emnId;
    }

    public void setEmnId(String emnId) {
        this.emnId = emnId;
    }

    public String getEmnTheme() {
        return emnTheme;
    }

    public void setEmnTheme(String emnTheme) {
        this.emnTheme = emnTheme;
    }

    public String getEmnContent() {
        return emnContent;
    }

    public void setEmnContent(String emnContent) {
        this.emnContent = emnContent;
    }

}
