/*
 * Mutable holder for one login string; the field stays null until it is set.
 */
package com.sylavex.topline.mvp.news.entity;

public class AttentionEventMsg {
    String login;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
