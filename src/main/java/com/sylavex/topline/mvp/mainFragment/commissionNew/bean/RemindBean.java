/*
 * Maps a response whose data is the list of reminder records. The getter returns the stored list
 * itself, so the list is null when the response omits it.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 催办记录列表（URGENTFINDLIST）。
 */
public class RemindBean extends GetBaseBean {
    private List<ExrwlzCbListBean> data;

    public List<ExrwlzCbListBean> getData() {
        return data;
    }

    public void setData(List<ExrwlzCbListBean> data) {
        this.data = data;
    }
}
