package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

/**
 * EventBus 事件：任务各状态的未读数（待分配、待办理、已完成、我发起）。
 */
public class EventTaskUnRead {
    private int dfpCount;
    private int dblCount;
    private int ywcCount;
    private int wfqCount;

    public int getDfpCount() {
        return dfpCount;
    }

    public void setDfpCount(int dfpCount) {
        this.dfpCount = dfpCount;
    }

    public int getDblCount() {
        return dblCount;
    }

    public void setDblCount(int dblCount) {
        this.dblCount = dblCount;
    }

    public int getYwcCount() {
        return ywcCount;
    }

    public void setYwcCount(int ywcCount) {
        this.ywcCount = ywcCount;
    }

    public int getWfqCount() {
        return wfqCount;
    }

    public void setWfqCount(int wfqCount) {
        this.wfqCount = wfqCount;
    }
}
