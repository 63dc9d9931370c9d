/*
 * Holds one boolean flag, given to the constructor and then read or changed through isIsupdate and
 * setIsupdate.
 */
package com.sylavex.topline.events;

public class CheckUpdateBean {

    private boolean isupdate;

    public CheckUpdateBean(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public boolean isIsupdate() {
        return isupdate;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }
}
