/*
 * One row of the supervision message list, with immutable sender, theme and time and a mutable
 * selection flag.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

/**
 * 督办消息列表的一行：发送法院、主题、时间，isSelect 为是否勾选。
 */
public class MessageUnReadBean {
    private String name;
    private String theme;
    private String time;
    /**
     * Public and also reachable through isSelect and setSelect; both access the same field.
     */
    public boolean isSelect;

    public MessageUnReadBean(String name, String theme, String time) {
        this.name = name;
        this.theme = theme;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
