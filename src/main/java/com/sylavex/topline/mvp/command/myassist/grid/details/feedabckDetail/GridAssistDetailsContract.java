/*
 * Defines the contract between the assist details screen and its data layer. The presenter calls
 * Model methods, each of which reports through a BeanCallBack, and then pushes the unwrapped
 * results into View methods.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBack;

import java.util.List;

public interface GridAssistDetailsContract {

    interface View extends DialogView {
        void getAssistInfo(GridAssistDetailsBean bean);

        void getAssistFeedbackInfo(FeedBack bean);

        void commit(String info);

        void getAssistFeedbacksInfo( List<FeedBack> data);
    }

    /**
     * Each method starts one asynchronous request and answers only through the given callback.
     */
    interface Model {
        void getAssistInfo(String id, BeanCallBack<GetGridAssistDetailsBean> callBack);

        void getAssistFeedbackInfo(String feedbackId, BeanCallBack<FeedBack.GetFeedback> callBack);

        void getAssistFeedbacksInfo(String cooId, String batchNumber, BeanCallBack<FeedBack.GetFeedbacks> callBack);

        /**
         * commitold and commit both send a JSON body; the presenter chooses between them by a type
         * string.
         */
        void commitold(String json, BeanCallBack<GetBaseBean> callBack);

        void commintPingFen(String requestId, String batchNumber, String fenshu, BeanCallBack<GetBaseBean> callBack);

        void commit(String json, BeanCallBack<GetBaseBean> callBack);
    }
}
