/*
 * Event holding a single public flag set at construction.
 */
package com.sylavex.topline.events;

/**
 * 案件只读（isgone）状态通知，isShow 为 true 时列表项不能展开操作。
 */
public class EventIsgone {

    public boolean isShow;

    public EventIsgone(boolean isShow) {
        this.isShow = isShow;
    }
}
