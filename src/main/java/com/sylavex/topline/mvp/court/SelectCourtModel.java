/*
 * Fetches one level of the court tree: it posts the given id under the key "id" to the court-list
 * endpoint and passes the parsed NewCourtBean to callBack.
 */
package com.sylavex.topline.mvp.court;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class SelectCourtModel {
    public void  getCourtList(String id, BeanCallBack<NewCourtBean> callBack ){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        HttpWorkUtils.getInstance().post(Constants.GET_COURTLIST,map,callBack,NewCourtBean.class);

    }
}
