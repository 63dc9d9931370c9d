// Stand-in for MPAndroidChart (com.github.mikephil.charting.components): a chart's legend. The
// stand-in draws no legend; it only keeps whether the legend is shown.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
