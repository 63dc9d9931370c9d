/*
 * Event whose only payload is a refresh flag, set once in the constructor and with no setter.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：刷新本院“待办理”的任务列表。
 */
public class EventTaskDBLOfCourt {
    private boolean isRefresh;

    public EventTaskDBLOfCourt(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
