/*
 * Carries a single public int code, which the constructor assigns.
 */
package com.sylavex.topline.events;

public class ReconnectBean {

    public int code;
    public ReconnectBean(int code) {
        this.code=code;
    }
}
