/*
 * Loads one expert answer's details by id through ExpertAnswerDetialModel and hands either the
 * bean or the error text to the view. The first call creates the model with the application
 * context, and later calls reuse it.
 */
package com.sylavex.topline.presenter;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.viewInter.ExpertAnswerView;
import com.sylavex.topline.beans.ExpertAnswerDetialBean;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.ExpertAnswerDetialModel;

public class ExperAnswerDetialPersenter extends BasePresenter<ExpertAnswerView> {
    private ExpertAnswerDetialModel expertDetialModel;

    public ExperAnswerDetialPersenter(ExpertAnswerView view) {
        attachView(view);
    }

    public void getAnswerDetial(String id) {
        // mvpView is used without a null check here and in both callbacks, so the view must stay
        // attached until the request returns.
        mvpView.showDialog();
        if (expertDetialModel == null) {
            expertDetialModel = new ExpertAnswerDetialModel(ContextApplicationLike.mContext);
        }
        expertDetialModel.getAnswerDetial(id, new DataCallback<ExpertAnswerDetialBean>() {
            @Override
            public void onSuccess(ExpertAnswerDetialBean expertAnswerDetialBean) {
                mvpView.getExpertAnswerSuccess(expertAnswerDetialBean);
            }

            @Override
            public void onFail(String e) {
                mvpView.getExpertAnswerFail(e);
            }
        });
    }

}
