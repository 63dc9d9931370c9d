/*
 * Sends the two case requests for this screen. Each method puts the case ids into a parameter map
 * and posts it through the HttpWorkUtils singleton to its endpoint. The caller's callback receives
 * the response parsed as the given bean class.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class BeExcuterMode implements BeExcuterInter {
    @Override
    public void getBeExcuterItemList(String ajbs,String ah, BeanCallBack<TheGetBeExcuterItemBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("ah",ah);
        HttpWorkUtils.getInstance().post(Constants.GET_BE_EXCUTE, params, callBack, TheGetBeExcuterItemBean.class);
    }

    @Override
    public void getPropertyItemList(String ajbs, BeanCallBack<ThegetPropertyItemBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_PROPERTY_INFO, params, callBack, ThegetPropertyItemBean.class);
    }
}
