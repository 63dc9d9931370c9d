package com.sylavex.topline.mvp.login;

/**
 * 登录返回（LoginUserBean.user）中的用户。
 */
public class UserBean {

    private String id;
    private String name;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
