/*
 * Response wrapper that adds the parsed TakeManageBean payload, in data, to the base response
 * fields.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.GetBaseBean;

public class GetTakeManageBean extends GetBaseBean {

    public TakeManageBean data;
}
