/*
 * Server reply carrying one page of GriderInfoBean entries in data.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.PageBean;

public class GetGriderListBean extends GetBaseBean{

    public PageBean<GriderInfoBean> data;
}
