/*
 * Response wrapper for the detail request: the shared base fields plus one GriderInfoBean in data.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.GriderInfoBean;

/**
 * 网格员详情
 */
public class GetGriderInfotBean extends GetBaseBean {
    public GriderInfoBean data;
}
