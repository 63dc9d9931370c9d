/*
 * Builds the form parameters for the case list, case search and case detail requests and posts
 * them through the shared HttpWorkUtils instance, which parses each reply into the given bean
 * class and reports to the caller's callback.
 */
package com.sylavex.topline.mvp.caseFragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseModel {

    /**
     * 获取待办列表
     */
    public void getCases(int pageIndex, int pageSize , String userId, BeanCallBack<GetCaseMainBean> callBack) {
        // Numbers are sent as strings because the map holds only strings, and type is always "1"
        // here.
        HashMap<String, String> params = new HashMap<>();
        params.put("renyuanbiaoshi", userId);
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", pageSize+"");
        params.put("type","1");
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, callBack, GetCaseMainBean.class);
    }

    /**
     * 搜索案件列表
     */
    public void searchCase(int pageIndex,String userId,String keyWorld,String caseNoCode,BeanCallBack<GetCaseMainBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("renyuanbiaoshi", userId);
        params.put("type", "1");
        params.put("keyWorld", keyWorld);
        params.put("pageIndex", String.valueOf(pageIndex));
        // Search uses a fixed page size of 30, unlike getCases, which takes the size from the
        // caller.
        params.put("pageSize", "30");
        params.put("caseNoCode", caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, params, callBack, GetCaseMainBean.class);
    }


    /**
     * 任务详情
     */
    public void getCaseDetail(String ajbs,BeanCallBack<ThegetCaseDetailBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, callBack, ThegetCaseDetailBean.class);
    }


}
