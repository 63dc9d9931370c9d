/*
 * A mutable event whose three public counts start at 0 and are set directly.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

/**
 * EventBus 事件：受托方各状态的未读数（待分派、待办理、已完成）。
 */
public class EventSTUnRead {
    public int dfpCount;
    public int dblCount;
    public int ywcCount;
}
