/*
 * Holds the same two string values, under the server's names, for the year and for the month.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class CreditPunishBean {

    public CreditPunishItemBean yearData;
    public CreditPunishItemBean monthData;

    public class CreditPunishItemBean {
        public String shixinren;
        public String chengjieren;
    }
}
