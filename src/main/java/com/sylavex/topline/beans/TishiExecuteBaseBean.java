/*
 * Return form used when the data field is a plain message string instead of an object.
 */
package com.sylavex.topline.beans;

/**
 * 失败时 data 直接是提示文字的返回。
 */
public class TishiExecuteBaseBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
