/*
 * An event carrying one flag that is fixed when the event is built. There is no setter, so a
 * posted event cannot change.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus 事件：刷新委托中心（待办理）的列表。
 */
public class EventRefreshDBL {
    private boolean isRefresh;

    public EventRefreshDBL(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
