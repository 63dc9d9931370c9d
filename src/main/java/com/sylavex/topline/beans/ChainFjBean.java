/*
 * Read-only holder: there are no setters, so both fields stay null unless filled reflectively.
 */
package com.sylavex.topline.beans;

/**
 * 附件：path 相对图片服务器地址，state 为 "Y" 时已上链。
 */
public class ChainFjBean {
    private String path;
    private String state;

    public String getPath() {
        return path;
    }

    public String getState() {
        return state;
    }
}
