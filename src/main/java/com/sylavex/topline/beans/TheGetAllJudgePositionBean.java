/*
 * Extends GetBaseBean with a data list of AllJudgePositionBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetAllJudgePositionBean extends GetBaseBean {
    public ArrayList<AllJudgePositionBean> data;
}
