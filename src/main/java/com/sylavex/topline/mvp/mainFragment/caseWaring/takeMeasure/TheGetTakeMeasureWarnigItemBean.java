/*
 * Reply of the warning-list request; a null or empty data list means no warnings are shown.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetTakeMeasureWarnigItemBean extends GetBaseBean {
    public ArrayList<TakeMeasureWarningItemBean> data;
}
