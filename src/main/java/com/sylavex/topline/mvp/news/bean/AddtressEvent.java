/*
 * Carries a single name string, set by the constructor or the setter; the no-argument constructor
 * leaves it null.
 */
package com.sylavex.topline.mvp.news.bean;


public class AddtressEvent {
    private String name;
    public AddtressEvent() {}
    public AddtressEvent(String name) { this.name = name; }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
