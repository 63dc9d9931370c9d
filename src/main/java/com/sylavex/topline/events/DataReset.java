/*
 * Immutable event carrying the string id of the list to reload.
 */
package com.sylavex.topline.events;

/**
 * 列表重新加载通知，id 指明要刷新的列表（"1" 为委托列表）。
 */
public class DataReset {

    private String id;

    public DataReset(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
