/*
 * Response wrapper whose data list holds the courts shown as directory groups.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetCourTeleBean extends GetBaseBean {

    public List<CourtTeleBean> data;
}
