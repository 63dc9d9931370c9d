/*
 * Posts the feedback id as the fankuiid form field to the GET_SHANGWANG_XINXI endpoint. The HTTP
 * helper parses the reply into GetInternetInfoDetailsBean and reports the result through the
 * callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class InternetInfoModel implements InternetInfoContract.Model {
    @Override
    public void getInternetInfo(String fid,String infoJson, BeanCallBack<GetInternetInfoDetailsBean> beanCallBack) {
        HashMap<String,String> map = new HashMap<>();
        map.put("fankuiid",fid);
        HttpWorkUtils.getInstance().post(Constants.GET_SHANGWANG_XINXI,map,beanCallBack,GetInternetInfoDetailsBean.class);
    }
}
