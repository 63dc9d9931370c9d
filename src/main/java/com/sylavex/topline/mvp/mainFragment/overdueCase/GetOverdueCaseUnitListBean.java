/*
 * Response shape for the unit-list request: the base fields plus a data list of
 * OverdueCaseUnitListBean rows.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetOverdueCaseUnitListBean extends GetBaseBean {
    public List<OverdueCaseUnitListBean> data;
}
