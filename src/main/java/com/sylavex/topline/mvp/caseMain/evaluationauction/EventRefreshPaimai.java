/*
 * Event object that carries one flag, `isRefresh`. It can be read or changed through the public
 * field or through its accessor pair.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

public class EventRefreshPaimai {
    public boolean isRefresh;

    public EventRefreshPaimai(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
