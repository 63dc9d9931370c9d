/*
 * Event carrying the list of currently selected paths; the list is passed by reference.
 */
package com.sylavex.topline.mediaselector.bean;

import java.util.List;

/**
 * EventBus 事件：当前已勾选的媒体文件路径（勾选或取消勾选后发出）。
 */
public class MediaSelectEvent {
    private final List<String> list;

    public MediaSelectEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
