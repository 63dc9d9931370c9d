/*
 * Carries a response whose data list holds the dates already reported; data has only a getter, so
 * it is filled only by setting the private field directly.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 已上报健康情况的日期（"yyyy-MM-dd"），用于在日历上标记。
 */
public class MyHealthRecordBean extends GetBaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
