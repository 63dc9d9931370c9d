/*
 * Builds form-parameter maps for the feedback endpoints and posts them through the HttpWorkUtils
 * singleton, which parses the response into the given class and reports to the callback. Image
 * upload is handed to FTPUtils.uploadPoint with the caller's callback. Each method builds its own
 * map, so no state is shared between calls.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class AdviceFeedbackModel {
    public void saveFeedBack(String paths, String feedbackcontent, BeanCallBack<GetBaseBean> getFeedbackResultCallBack) {
        HashMap<String, String> maps = new HashMap<>();
        // A comma-joined string of uploaded names, or an empty string when nothing was attached.
        maps.put("fankuifujian", paths);
        maps.put("feedbackcontent", feedbackcontent);
        maps.put("type", "移动执行");
        HttpWorkUtils.getInstance().post(Constants.SAVE_ADIVCE_FEEDBACK, maps, getFeedbackResultCallBack, GetBaseBean.class);
    }
    public void getFeedBack(BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean> getFeedbackResultCallBack) {
        HashMap<String, String> maps = new HashMap<>();
        // Type and page index are fixed, so only the first page is requested.
        maps.put("type", "0");
        maps.put("index", "1");
        HttpWorkUtils.getInstance().post(Constants.GET_ADIVCE_FEEDBACKS, maps, getFeedbackResultCallBack, AdviceFeedbackBean.GetAdviceFeedbackBean.class);
    }
    /**
     * Posts to the same list URL as getFeedBack but with only the id, and parses the same paged
     * wrapper.
     */
    public void getFeedBackDetails(String id,BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean> getFeedbackResultCallBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_ADIVCE_FEEDBACKS, maps, getFeedbackResultCallBack, AdviceFeedbackBean.GetAdviceFeedbackBean.class);
    }

    public void uploadFeedBack(ArrayList<String> paths, HuaweiCallback callback){
        FTPUtils.uploadPoint(paths, callback);
    }
}
