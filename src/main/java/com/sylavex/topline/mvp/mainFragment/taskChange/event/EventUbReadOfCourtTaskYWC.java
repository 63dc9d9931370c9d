/*
 * Event whose refresh flag is fixed at construction; TaskCompletedFragment reloads its list only
 * when the flag is true.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：刷新本院“已完成”任务的未读状态。
 */
public class EventUbReadOfCourtTaskYWC {
    private boolean isRefresh;

    public EventUbReadOfCourtTaskYWC(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
