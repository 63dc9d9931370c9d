/*
 * Model that sends both requests as POSTs through the shared HttpWorkUtils instance, each with an
 * empty parameter map. It asks HttpWorkUtils to parse the reply into the given bean class and pass
 * it to the callback.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class TakeManageMode implements TakeManageInter {

    @Override
    public void getTakeManage(BeanCallBack<GetTakeManageBean> back) {

        HashMap<String, String> map = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.GET_TAKE_MANAGE, map, back, GetTakeManageBean.class);
    }

    @Override
    public void getTable(BeanCallBack<GetTableBean> back) {
        HashMap<String, String> map = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.GET_TAKE_TABLE, map, back, GetTableBean.class);
    }
}
