/*
 * An event holding one flag fixed by its constructor. It has no setter, so subscribers only read
 * it.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus 事件：受托方是否还有未读委托（false 时去掉受托标签上的红点）。
 */
public class EventST {
    private boolean hasUnRead;

    public EventST(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }
}
