/*
 * Sends the assist details requests over HTTP through the shared HttpWorkUtils instance, using one
 * endpoint constant per method. The lookups and the rating build a string map of form parameters,
 * while both commit paths send the caller's JSON string as is. Every method passes the callback
 * and the response class, so the reply is parsed into that bean.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class GridAssistDetailsModel implements GridAssistDetailsContract.Model {
    @Override
    public void getAssistInfo(String id, BeanCallBack<GetGridAssistDetailsBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The id parameter key is lowercase, as are feedbackid, cooid and requestid below, while
        // batchNumber keeps camel case.
        HttpWorkUtils.getInstance().post(Constants.GET_ASSIST_INFO, map, callBack, GetGridAssistDetailsBean.class);
    }

    @Override
    public void getAssistFeedbackInfo(String feedbackId, BeanCallBack<FeedBack.GetFeedback> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedbackid", feedbackId);
        HttpWorkUtils.getInstance().post(Constants.GET_FEEDBACK, map, callBack, FeedBack.GetFeedback.class);
    }

    @Override
    public void getAssistFeedbacksInfo(String cooId, String batchNumber, BeanCallBack<FeedBack.GetFeedbacks> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cooid", cooId);
        map.put("batchNumber", batchNumber);
        HttpWorkUtils.getInstance().post(Constants.GET_FEEDBACKS_BT, map, callBack, FeedBack.GetFeedbacks.class);
    }

    @Override
    public void commit(String json, BeanCallBack<GetBaseBean> callBack) {
        // No map is built here: the JSON is posted unchanged, so the caller must build the full
        // body.
        HttpWorkUtils.getInstance().postJson(Constants.MODGIRDFEEDBACK, json, callBack, GetBaseBean.class);
    }

    @Override
    public void commitold(String json, BeanCallBack<GetBaseBean> callBack) {
        HttpWorkUtils.getInstance().postJson(Constants.COMMIT_FECK, json, callBack, GetBaseBean.class);
    }

    @Override
    public void commintPingFen(String requestId, String batchNumber, String fenshu, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("requestid", requestId);
        map.put("batchNumber", batchNumber);
        map.put("fenshu", fenshu);
        HttpWorkUtils.getInstance().post(Constants.PINGFEN, map, callBack, GetBaseBean.class);
    }

}
