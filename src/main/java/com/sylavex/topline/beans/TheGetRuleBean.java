/*
 * Extends GetBaseBean with a data list of RuleBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetRuleBean extends GetBaseBean {


    public ArrayList<RuleBean> data;
}
