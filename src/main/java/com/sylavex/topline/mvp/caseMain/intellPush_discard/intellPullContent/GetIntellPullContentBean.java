/*
 * Response wrapper whose data field holds the list of content items.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class GetIntellPullContentBean extends GetBaseBean {
    public ArrayList<IntellPullContentBean> data;
}
