/*
 * Wraps a single notice record as data. It reuses the list's RecordsBean, so the detail screen
 * reads the same fields that the list rows show.
 */
package com.sylavex.topline.mvp.contactdesk.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;

/**
 * 联络通知详情（GET_CAN_INFO）。
 */
public class AttentionNoticeDetailBean extends ExecuteBaseBean {
    private AttentionNoticeBean.DataBean.RecordsBean data;

    public AttentionNoticeBean.DataBean.RecordsBean getData() {
        return data;
    }

    public void setData(AttentionNoticeBean.DataBean.RecordsBean data) {
        this.data = data;
    }
}
