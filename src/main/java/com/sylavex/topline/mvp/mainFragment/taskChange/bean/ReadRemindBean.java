/*
 * Response for the earliest reminder. GetBaseBean supplies the common response fields, and data
 * holds a single ExrwlzCbListBean record, not a list.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;

/**
 * 最早一条催办（FIRSTURGE）。
 */
public class ReadRemindBean extends GetBaseBean {
    private ExrwlzCbListBean data;

    public ExrwlzCbListBean getData() {
        return data;
    }

    public void setData(ExrwlzCbListBean data) {
        this.data = data;
    }
}
