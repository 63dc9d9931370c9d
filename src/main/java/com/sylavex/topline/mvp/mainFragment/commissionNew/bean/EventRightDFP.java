/*
 * An event holding one unread count fixed by its constructor. It has no setter.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus 事件：受托方“待分派”剩余的未读数。
 */
public class EventRightDFP {
    private int unRead;

    public EventRightDFP(int unRead) {
        this.unRead = unRead;
    }

    public int getUnRead() {
        return unRead;
    }
}
