/*
 * Writes a text summary of each chart's data into the chart's contentDescription, then invalidates
 * the chart so it redraws. The two bar colors are static and shared by all callers. setTwoBarChart
 * attaches the current pair to the chart as an int[] tag {color1, color2}. For pie charts, the
 * legend switch is the only setting applied to the chart itself.
 */
package com.sylavex.topline.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;
import java.util.Map;

/**
 * 统计图的数据设置：双柱图（两组数据对比，各一种颜色）和饼图（各块名称与占比）。
 * 图表收到的数据同时写进它的 contentDescription（如 "当月:已结 12, ..."），便于读屏与检查。
 */
public class ChartManager {

    /**
     * Defaults, used until setTwoBarChartColor replaces them for every later chart.
     */
    private static int barColor1 = Color.parseColor("#FF4A90E2");
    private static int barColor2 = Color.parseColor("#FFF5A623");

    /**
     * 之后画的双柱图使用这两种颜色。
     */
    public static void setTwoBarChartColor(int color1, int color2) {
        barColor1 = color1;
        barColor2 = color2;
    }

    /**
     * 双柱图：xValues 为每组的名称，values1/values2 为两组对应的数值，hint1/hint2 为两组的图例。
     */
    public static void setTwoBarChart(BarChart chart, List<?> xValues, List<?> values1, List<?> values2, String hint1, String hint2) {
        StringBuilder sb = new StringBuilder();
        // For example hint1 "done", names [Jan, Feb] and values [12, 7] give "done: Jan 12, Feb
        // 7," with a trailing comma.
        sb.append(hint1).append(':');
        append(sb, xValues, values1);
        sb.append(" | ").append(hint2).append(':');
        append(sb, xValues, values2);
        chart.setTag(new int[]{barColor1, barColor2});
        chart.setContentDescription(sb.toString());
        chart.invalidate();
    }

    /**
     * 饼图：map 为各块名称与数值（按插入顺序），centerText 为中间的标题，showLegend 是否显示图例。
     */
    public static void setPieChart(PieChart chart, Map<?, ?> map, String centerText, boolean showLegend) {
        // A null centerText makes the summary start with ":". map must not be null, since its
        // entries are read directly.
        StringBuilder sb = new StringBuilder(centerText == null ? "" : centerText).append(':');
        for (Map.Entry<?, ?> e : map.entrySet()) {
            sb.append(' ').append(e.getKey()).append(' ').append(e.getValue()).append(',');
        }
        chart.setContentDescription(sb.toString());
        chart.getLegend().setEnabled(showLegend);
        chart.invalidate();
    }

    private static void append(StringBuilder sb, List<?> names, List<?> values) {
        for (int i = 0; i < names.size(); i++) {
            // The loop runs over names; missing or null values show as 0, and extra values are
            // ignored.
            sb.append(' ').append(names.get(i)).append(' ').append(values != null && i < values.size() ? values.get(i) : 0).append(',');
        }
    }
}
