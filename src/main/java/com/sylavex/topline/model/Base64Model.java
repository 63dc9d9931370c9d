/*
 * Posts a document lookup to the GET_WENSHU endpoint through the shared HttpWorkUtils instance and
 * hands the parsed reply to the caller.
 */
package com.sylavex.topline.model;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.activitys.viewInter.Base64Contract;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.GetWenShuBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class Base64Model implements Base64Contract.Model {

    @Override
    public void getWenShu(String path, String type, BeanCallBack<GetWenShuBean> mBeanCallBack) {

        HashMap<String, String> hm = new HashMap<>();
        hm.put("id",path);
        // HttpWorkUtils parses the reply into GetWenShuBean, so both success and failure go
        // straight to mBeanCallBack with no wrapping.
        HttpWorkUtils.getInstance().post(Constants.GET_WENSHU, hm, mBeanCallBack, GetWenShuBean.class);
    }
}
