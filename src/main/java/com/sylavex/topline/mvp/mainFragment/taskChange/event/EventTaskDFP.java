/*
 * Event whose refresh flag is fixed at construction; WaitAssignFragment reloads its list only when
 * the flag is true.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：刷新“待分派”的任务列表。
 */
public class EventTaskDFP {
    private boolean isRefresh;

    public EventTaskDFP(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
