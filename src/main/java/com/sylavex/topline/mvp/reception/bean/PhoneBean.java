/*
 * Response bean that adds a single string, data, to ExecuteBaseBean; data stays null when nothing
 * sets it.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 当事人最近使用的联系电话。
 */
public class PhoneBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
