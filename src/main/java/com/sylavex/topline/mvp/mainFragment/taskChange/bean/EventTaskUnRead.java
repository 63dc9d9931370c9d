/*
 * Event carrying the unread counts per task state: it inherits the counts of UnReadBean.DataBean
 * and adds one more.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;

/**
 * EventBus 事件：任务各状态的未读数（待分配、待办理、已完成与委托的 UnReadBean.DataBean 相同，另加我发起）。
 */
public class EventTaskUnRead extends UnReadBean.DataBean {
    /**
     * Reads 0 until set.
     */
    private int wfqCount;

    public int getWfqCount() {
        return wfqCount;
    }

    public void setWfqCount(int wfqCount) {
        this.wfqCount = wfqCount;
    }
}
