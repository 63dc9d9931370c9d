/*
 * Event object carrying a single refresh flag, which stays false until setFresh(true) is called.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

public class GridEvent {
    boolean isFresh;

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }
}
