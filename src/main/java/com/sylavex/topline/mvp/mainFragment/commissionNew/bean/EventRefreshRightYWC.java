/*
 * An event carrying one flag that is fixed when the event is built. There is no setter, so the
 * value cannot change.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus 事件：刷新受托方“已完成”的列表。
 */
public class EventRefreshRightYWC {
    private boolean isRefresh;

    public EventRefreshRightYWC(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
