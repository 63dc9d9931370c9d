/*
 * Holds two Bar objects in a fixed two-slot array together with a percent value.
 */
package com.sylavex.topline.view.histogram;

public class BarWrapper {
    public Bar[] bars = new Bar[2];
    public int percent;
    public BarWrapper(Bar b1, Bar b2, int percent) {
        bars[0] = b1;
        bars[1] = b2;
        this.percent = percent;
    }
}
