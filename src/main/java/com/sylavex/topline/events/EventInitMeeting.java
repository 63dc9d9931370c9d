/*
 * Carries one boolean, set at construction, that is public and also has a getter and setter.
 */
package com.sylavex.topline.events;

public class EventInitMeeting {
    public boolean isInit;


    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public EventInitMeeting(boolean isInit) {
        this.isInit = isInit;
    }
}
