/*
 * Posts a request for one feedback record's identity information: the feedback id goes in as the
 * single form field under key fankuiid, and the callback with the response class
 * GetFankuiShenFenXinXiBean is handed to HttpWorkUtils.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class IdentityInfoModel implements IdentityInfoContract.Model {
    @Override
    public void getIdentityInfo(String fankuiid, String json, BeanCallBack<GetFankuiShenFenXinXiBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fankuiid", fankuiid);
        HttpWorkUtils.getInstance().post(Constants.GET_SHENFEN_XINXI, map, callBack, GetFankuiShenFenXinXiBean.class);
    }
}
