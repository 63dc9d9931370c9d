/*
 * Extends GetBaseBean with a data list of EarlyWarningItemBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetEarlyWarnigItemBean extends GetBaseBean {
    public ArrayList<EarlyWarningItemBean> data;
}
