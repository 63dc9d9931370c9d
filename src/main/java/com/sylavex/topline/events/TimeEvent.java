/*
 * Carries one boolean; the constructor always overwrites the false initializer.
 */
package com.sylavex.topline.events;

public class TimeEvent {

    public boolean isTimeEnd() {
        return isTimeEnd;
    }

    public void setTimeEnd(boolean timeEnd) {
        isTimeEnd = timeEnd;
    }

    private boolean isTimeEnd = false;

    public TimeEvent(boolean isTimeEnd) {
        this.isTimeEnd = isTimeEnd;
    }
}
