/*
 * Event carrying duration strings that are parallel to the selected paths, so both lists must be
 * in the same order.
 */
package com.sylavex.topline.mediaselector.bean;

import java.util.ArrayList;

/**
 * EventBus 事件：与已勾选路径一一对应的视频时长文字（图片为空串）。
 */
public class MediaSelectTimeEvent {
    private final ArrayList<String> list;

    public MediaSelectTimeEvent(ArrayList<String> list) {
        this.list = list;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
