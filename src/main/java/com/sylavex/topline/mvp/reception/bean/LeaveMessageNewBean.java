/*
 * Pairs a boolean isShow flag, false by default, with two lists of
 * ExecuteLeaveMessageBean.DataBean.RecordsBean named records and recordsHistory.
 */
package com.sylavex.topline.mvp.reception.bean;

import java.util.List;

/**
 * 带多选的留言  bean
 */
public class LeaveMessageNewBean {
    private boolean isShow;
    /**
     * records and recordsHistory are separate references, each null until set; the getters return
     * the stored lists themselves, so edits made through them change this bean's lists.
     */
    private List<ExecuteLeaveMessageBean.DataBean.RecordsBean> records;
    private List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordsHistory;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<ExecuteLeaveMessageBean.DataBean.RecordsBean> getRecordsHistory() {
        return recordsHistory;
    }

    public void setRecordsHistory(List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordsHistory) {
        this.recordsHistory = recordsHistory;
    }

    public List<ExecuteLeaveMessageBean.DataBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<ExecuteLeaveMessageBean.DataBean.RecordsBean> records) {
        this.records = records;
    }
}
