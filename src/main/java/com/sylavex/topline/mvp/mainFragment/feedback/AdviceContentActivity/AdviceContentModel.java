/*
 * Posts a single "id" parameter to the feedback-details endpoint. The parsed
 * GetAdviceFeedbackContent, or the error, goes to the given callback.
 */
package com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AdviceContentModel {

    public void getFeedBackDetails(String id, BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackContent> callBack){
        HashMap<String,String> params = new HashMap<>();
        // A null id is stored as is, since HashMap accepts null values.
        params.put("id",id);
        HttpWorkUtils.getInstance().post(Constants.GET_ADIVCE_FEEDBACK_DETAILS, params, callBack, AdviceFeedbackBean.GetAdviceFeedbackContent.class);
    }

}
