/*
 * Holds a single refresh flag that stays false until setRefresh passes true.
 */
package com.sylavex.topline.mvp.news.bean;

public class AttentionEvent {
    private boolean isRefresh = false;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
