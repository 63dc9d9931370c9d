/*
 * Sends a police-assistance request as JSON to the GET_POLICE_ASSIST endpoint; the reply is parsed
 * into GetPolicAssistBean and handed to the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

public class BeExcuterInfoModel implements PoliceAssistContract.Model {
    @Override
    public void sendPoliceAssist(String json, BeanCallBack<GetPolicAssistBean> back) {

        HttpWorkUtils.getInstance().postJson(Constants.GET_POLICE_ASSIST, json, back, GetPolicAssistBean.class);
    }
}
