/*
 * Posts a request to the GET_COURT_LIST endpoint through HttpWorkUtils, which parses the reply as
 * GetOverdueCaseUnitListBean and hands it to the callback.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class OverdueCaseUnitListMode implements OverdueCaseUnitListInter {
    @Override
    public void getLeaderMailBoxItemList(BeanCallBack<GetOverdueCaseUnitListBean> beanCallBack) {
        // No parameters are sent; the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_COURT_LIST,map, beanCallBack,GetOverdueCaseUnitListBean.class);
    }


}
