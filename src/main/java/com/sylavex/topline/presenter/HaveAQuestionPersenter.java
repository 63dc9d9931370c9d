/*
 * Supports asking a question: it loads the question types for a token, then submits a question
 * with picture URLs, text, a type id and creator details. Both methods share one
 * HaveAQuestionModel, which the first call of either creates with the application context. Each
 * method reports to its own success and fail view callbacks.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.viewInter.HaveAQuestionView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.HaveAQuestionModel;
import com.sylavex.topline.model.bean.QuestionTypeBean;

import java.util.List;

public class HaveAQuestionPersenter extends BasePresenter<HaveAQuestionView> {
    private HaveAQuestionModel haveAQuestionModel;

    public HaveAQuestionPersenter(HaveAQuestionView view, Context context) {
        attachView(view);
    }

    /**
     * Asks the model for question types by token and passes the whole QuestionTypeBean to
     * getQuestionTypeSuccess.
     */
    public void getQuestionList(String token) {
        // No null check on mvpView here or in the callbacks, so the view must stay attached until
        // the reply arrives.
        mvpView.showDialog();
        if (haveAQuestionModel == null) {
            haveAQuestionModel = new HaveAQuestionModel(ContextApplicationLike.mContext);
        }
        haveAQuestionModel.getQuestionType(token, new DataCallback<QuestionTypeBean>() {
            @Override
            public void onSuccess(QuestionTypeBean questionTypeBean) {
                mvpView.getQuestionTypeSuccess(questionTypeBean);
            }

            @Override
            public void onFail(String e) {
                mvpView.getQuestionTypeFail(e);
            }
        });
    }

    /**
     * Every argument is forwarded to the model in the same order, and the model's success string
     * goes straight to commitSuccess.
     */
    public void commitQuestion(List<String> picUrll,String content,String problemSortId, String token, String ccreatorid, String ccreatorname,String sphone) {
        mvpView.showDialog();
        if (haveAQuestionModel == null) {
            haveAQuestionModel = new HaveAQuestionModel(ContextApplicationLike.mContext);
        }
        haveAQuestionModel.commitQuestion(picUrll,content,problemSortId, token, ccreatorid, ccreatorname,sphone, new DataCallback<String>() {
            @Override
            public void onSuccess(String e) {
                mvpView.commitSuccess(e);
            }

            @Override
            public void onFail(String e) {
                mvpView.commitFail(e);
            }
        });
    }
}
