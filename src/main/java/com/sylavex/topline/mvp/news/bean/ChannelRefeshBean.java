/*
 * Holds one title string that stays null until set, with a plain getter and setter.
 */
package com.sylavex.topline.mvp.news.bean;


public class ChannelRefeshBean {
    private String title;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
