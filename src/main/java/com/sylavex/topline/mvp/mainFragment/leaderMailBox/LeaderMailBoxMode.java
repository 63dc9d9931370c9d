/*
 * Posts the case-list request with the type as its only parameter and lets HttpWorkUtils parse the
 * reply into GetLeaderMailBoxCaseBean for the callback.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class LeaderMailBoxMode implements LeaderMailBoxInter {
    @Override
    public void getLeaderMailBoxItemList(int type, BeanCallBack<GetLeaderMailBoxCaseBean> beanCallBack) {
        HashMap<String, String> parms = new HashMap<>();
        // Sent as text under "isread", so 1 becomes "1".
        parms.put("isread",""+type);
        HttpWorkUtils.getInstance().post(Constants.LEADER_MAIL_BOX_GET_CASE, parms, beanCallBack, GetLeaderMailBoxCaseBean.class);
    }
}
