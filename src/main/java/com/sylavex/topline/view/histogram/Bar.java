/*
 * Plain data holder for one bar, with public value, color and label fields.
 */
package com.sylavex.topline.view.histogram;

/**
 * 柱状图的一根柱：数值、颜色和标签。
 */
public class Bar {
    public int value;
    public int color;
    public String label;
}
