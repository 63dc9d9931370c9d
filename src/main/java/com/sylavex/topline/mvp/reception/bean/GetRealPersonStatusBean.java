package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 实人认证结果（GET_REAL_PERSONSTATUS / GONGAN_AUTHERNTICATE）。msg 为 "认证通过" 表示成功，
 * 否则 data 为剩余认证次数。
 */
public class GetRealPersonStatusBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
