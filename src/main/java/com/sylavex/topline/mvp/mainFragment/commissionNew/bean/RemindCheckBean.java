/*
 * Holds the same-day count as a String, so a caller must parse it before comparing it as a number.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 当天是否已催办（EXISTSBYDATE）：data 为当天已有的催办条数。
 */
public class RemindCheckBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
