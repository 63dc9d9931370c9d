/*
 * A response holding a list of PerformCluesBean records in data, beside the inherited status
 * fields.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetPerformCluesBean extends GetBaseBean {
    public ArrayList<PerformCluesBean> data;
}
