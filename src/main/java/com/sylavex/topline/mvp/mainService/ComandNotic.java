/*
 * Holds one start flag, fixed when the object is constructed.
 */
package com.sylavex.topline.mvp.mainService;

public class ComandNotic {
    public boolean isStart;

    public ComandNotic(boolean isStart) {
        this.isStart = isStart;
    }
}
