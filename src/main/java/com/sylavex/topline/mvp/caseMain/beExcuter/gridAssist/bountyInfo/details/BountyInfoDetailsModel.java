/*
 * Sends the reward detail and revoke requests through the shared HttpWorkUtils instance and passes
 * the caller's callback through unchanged.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class BountyInfoDetailsModel implements BountyInfoDetailsContract.Model {

    public BountyInfoDetailsModel(Context context) {
    }

    @Override
    public void getBountyInfoDetails(String proceedingId, int bountyType, BeanCallBack<GetBountyInfoDetailsBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rewardId", proceedingId);
        // A bountyType of -1 picks the plain detail endpoint with only rewardId. Any other value
        // is sent as its decimal string, so 2 becomes "2" under xiansuozhuangtai, and the request
        // goes to REWARDDETAILBYZHUANGTAI.
        if (bountyType != -1) {
            params.put("xiansuozhuangtai", bountyType + "");
            HttpWorkUtils.getInstance().post(Constants.REWARDDETAILBYZHUANGTAI, params, callBack, GetBountyInfoDetailsBean.class);
        } else {
            HttpWorkUtils.getInstance().post(Constants.GET_BOUNTY_INFO, params, callBack, GetBountyInfoDetailsBean.class);
        }
    }

    @Override
    public void revoke(String id, String fabuzhuangtai, BeanCallBack<GetBaseBean> callBack) {
        // Unlike the detail request, revoke sends a JSON body that Gson builds from a RevokeBean
        // holding id and fabuzhuangtai.
        RevokeBean rb = new RevokeBean();
        rb.id = id;
        rb.fabuzhuangtai = fabuzhuangtai;
        HttpWorkUtils.getInstance().postJson(Constants.BOUNTY_REVOKE, new Gson().toJson(rb), callBack, GetBaseBean.class);
    }
}
