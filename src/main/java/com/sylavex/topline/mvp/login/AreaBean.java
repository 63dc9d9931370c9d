/*
 * Plain id and name pair with a getter and a setter for each field; both fields start null.
 */
package com.sylavex.topline.mvp.login;

/**
 * 用户所属区域（UserInfoBean.areaBean），网格员列表按它的 id 查询。
 */
public class AreaBean {

    private String id;
    private String name;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
