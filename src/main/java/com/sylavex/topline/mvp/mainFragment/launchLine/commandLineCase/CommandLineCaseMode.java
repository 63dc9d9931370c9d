/*
 * Builds the form fields for a case-list request, posts them to the case-list endpoint, and has
 * the reply parsed into TheGetCaseListBean and handed to the callback.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import android.text.TextUtils;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.TheGetCaseListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class CommandLineCaseMode implements CommandLineCaseInter{

    @Override
    public void getCaseList(String cuserid, int pageIndex,int pageSize, String keyword,BeanCallBack<TheGetCaseListBean> callback) {

        final HashMap<String,String> map=new HashMap<>();
        // A null or empty cuserid or keyword is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(cuserid))
           map.put("cuserid",cuserid);
        map.put("type","1");
        if (!TextUtils.isEmpty(keyword))
            map.put("keyWorld",keyword);
        // Paging values go out as decimal strings; for example, page 3 of size 30 is sent as
        // pageIndex=3 and pageSize=30.
        map.put("pageIndex",pageIndex+"");
        map.put("pageSize",pageSize+"");

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map, callback, TheGetCaseListBean.class);
    }

}
