/*
 * Holds three integer counts and one float for each of four periods, one per field from
 * prevYearData to monthData.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class ReceiveSaveBean {

    public ReceiveSaveitemBean prevYearData;
    public ReceiveSaveitemBean yearData;
    public ReceiveSaveitemBean prevYearMonthData;
    public ReceiveSaveitemBean monthData;

    public class ReceiveSaveitemBean {
        public int sasCount;
        public int casCount;
        public int jasCount;
        public float jal;
    }
}
