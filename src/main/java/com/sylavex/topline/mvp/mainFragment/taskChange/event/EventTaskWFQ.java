/*
 * Event whose only payload is a refresh flag, set once in the constructor and with no setter.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：刷新“我发起”的任务列表。
 */
public class EventTaskWFQ {
    private boolean isRefresh;

    public EventTaskWFQ(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
