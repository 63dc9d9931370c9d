/*
 * Carries a response whose public data field is a list of DirectinverBean objects, null until
 * assigned.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class GetDirectinBean extends GetBaseBean{
    public ArrayList<DirectinverBean> data;
}
