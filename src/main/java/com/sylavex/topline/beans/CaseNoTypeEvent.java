/*
 * Carries one hide flag that can be reached through the public field or through its accessors.
 */
package com.sylavex.topline.beans;

public class CaseNoTypeEvent {
    public boolean isHide;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
