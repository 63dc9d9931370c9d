/*
 * Extends GetBaseBean with a data list of ExecutiveLogBean, a type imported from the activitys
 * package.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.activitys.ExecutiveLogBean;

import java.util.ArrayList;

public class TheGetExecutiveLogBean extends GetBaseBean {
    public ArrayList<ExecutiveLogBean> data;
}
