/*
 * Adds a data string, null until set, to the inherited code and msg fields.
 */
package com.sylavex.topline.beans;

/**
 * 按账号查手机号（GET_TELBY_ACCOUNT）的返回：data 为该账号绑定的手机号码。
 */
public class ForgetPasswordBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
