/*
 * Sends the id as the single form field of a POST to Constants.GET_GRIDER_INFO, asking
 * HttpWorkUtils to parse the reply into GetGriderInfotBean and report it through the given
 * callback.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class GriderInfoModel implements GriderInfoContract.Model {
    @Override
    public void getGriderInfo(String id, BeanCallBack<GetGriderInfotBean> back) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_GRIDER_INFO, map, back, GetGriderInfotBean.class);
    }
}
