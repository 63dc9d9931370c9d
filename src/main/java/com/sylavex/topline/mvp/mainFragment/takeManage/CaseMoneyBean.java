/*
 * Holds the same three float totals, under the server's names, for the year and for the month.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class CaseMoneyBean {

    public CaseMoneyItemBean yearData;
    public CaseMoneyItemBean monthData;

    public class CaseMoneyItemBean {

        public float jiaona;
        public float fafang;
        public float yue;
    }
}
