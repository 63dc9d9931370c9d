/*
 * Holds one playable source: a display name and its URL, both fixed at construction.
 */
package com.sylavex.topline.model;

/**
 * 播放器的一个清晰度源：名称（如"普通"）和地址。
 */
public class SwitchVideoModel {
    private String name;
    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
