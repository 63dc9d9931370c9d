/*
 * Submits answer text for the question with the given id, sending the model's result string to
 * commitAnswerSuccess or its error to commitAnswerFail. The first submit creates the model, and
 * later ones reuse it.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.viewInter.HaveAAnswerView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.HaveAnswerModel;

public class HaveAnswerPersenter extends BasePresenter<HaveAAnswerView> {
    private HaveAnswerModel haveAQuestionModel;

    public HaveAnswerPersenter(HaveAAnswerView view, Context context) {
        attachView(view);
    }

    public void commitAnswer(String id, String content){
        // No null check on mvpView here or in the callbacks, so the view must be attached until
        // the reply arrives.
        mvpView.showDialog();
        if (haveAQuestionModel == null) {
            haveAQuestionModel = new HaveAnswerModel(ContextApplicationLike.mContext);
        }
        haveAQuestionModel.commitAnswer(id,content, new DataCallback<String>() {
            @Override
            public void onSuccess(String e) {
                mvpView.commitAnswerSuccess(e);
            }

            @Override
            public void onFail(String e) {
                mvpView.commitAnswerFail(e);
            }
        });
    }
}
