/*
 * Posts ajbs and zjhm as map values to the bounty list endpoint, and HttpWorkUtils parses the
 * reply into GetCooReward for the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class MyRewardModel implements MyRewardContract.Model {
    @Override
    public void getRewardList(String ajbs, String zjhm, BeanCallBack<GetCooReward> callBack) {
        HashMap<String, String > map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("zjhm", zjhm);
        HttpWorkUtils.getInstance().post( Constants.GET_BOUNTY_LIST,  map, callBack , GetCooReward.class);
    }
}
