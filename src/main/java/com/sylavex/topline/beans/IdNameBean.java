/*
 * Mutable id and name pair. Subclasses inherit Serializable, so their own fields must also be
 * serializable for Intent passing to work.
 */
package com.sylavex.topline.beans;

import java.io.Serializable;

/**
 * 一个法院或人员：id 与名称 name。Serializable，子类（如 ProcessUserBean）可经 Intent 传递。
 */
public class IdNameBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
