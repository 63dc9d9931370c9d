/*
 * Immutable event whose only state is an int type code fixed at construction.
 */
package com.sylavex.topline.events;

/**
 * 应用级通知，type 1 表示登录已失效需要重新登录。
 */
public class AppManagerEvent {

    private int type;

    public AppManagerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
