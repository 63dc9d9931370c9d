/*
 * Holds a single name string with a getter and a setter.
 */
package com.sylavex.topline.zhixing110.bean;

/**
 * 评价选项。
 */
public class Recycle_pjBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
