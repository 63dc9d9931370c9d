/*
 * Event whose only payload is a refresh flag fixed in the constructor; WaitTransactFragment
 * reloads its list only when the flag is true.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：刷新“待办理”的任务列表。
 */
public class EventTaskDBL {
    private boolean isRefresh;

    public EventTaskDBL(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
