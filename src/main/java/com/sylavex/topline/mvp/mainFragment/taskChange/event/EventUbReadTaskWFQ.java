/*
 * Event carrying a single count, fixed in the constructor and read through getUnRead().
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.event;

/**
 * EventBus 事件：“我发起”任务剩余的未读数。
 */
public class EventUbReadTaskWFQ {
    private int unRead;

    public EventUbReadTaskWFQ(int unRead) {
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }
}
