/*
 * Response wrapper that adds a data list of HaveSelectedPullBean items to BaseBean's fields.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

import com.sylavex.topline.model.bean.BaseBean;

import java.util.ArrayList;

public class GetHaveSelectedPullBean extends BaseBean {

    public ArrayList<HaveSelectedPullBean> data;
}
