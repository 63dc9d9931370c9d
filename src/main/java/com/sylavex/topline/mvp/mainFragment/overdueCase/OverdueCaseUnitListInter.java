/*
 * Contract for loading the unit list, with the result delivered to the given callback rather than
 * returned.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import com.sylavex.topline.Base.BeanCallBack;

public interface OverdueCaseUnitListInter {
    void getLeaderMailBoxItemList(BeanCallBack<GetOverdueCaseUnitListBean> beanCallBack);
}
