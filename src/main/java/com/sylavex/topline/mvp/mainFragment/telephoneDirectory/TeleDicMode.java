/*
 * Sends the directory requests through the shared HttpWorkUtils instance. The court list is posted
 * with no parameters, and a court's contacts are posted with its pk_corp as the only parameter.
 * Each reply is parsed into the given bean class and passed to the callback.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class TeleDicMode implements TeleDicInter{
    @Override
    public void getTelCourtList(BeanCallBack<GetCourTeleBean> beanCallBack) {
        HashMap<String,String> maps = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_CORPS, maps,beanCallBack,GetCourTeleBean.class);
    }

    @Override
    public void getTelJudgeList(String pk_corp, BeanCallBack<GetTeleDicBean> beanCallBack) {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("pk_corp",pk_corp);
        HttpWorkUtils.getInstance().post(Constants.GET_JUDGE_TEL, maps,beanCallBack,GetTeleDicBean.class);
    }
}
