/*
 * Holds a code string from its constructor; this class exposes no accessor.
 */
package com.sylavex.topline.events;

public class EventRefreshBean {

    private String code;

    public EventRefreshBean(String code) {
        this.code = code;
    }
}
