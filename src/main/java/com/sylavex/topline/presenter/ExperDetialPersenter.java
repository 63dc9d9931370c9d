/*
 * Fetches one expert's details by id, passing the bean to getDetailSuccess or the error text to
 * getDetailFail, and creates the model lazily on the first call.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.viewInter.ExperDetailView;
import com.sylavex.topline.beans.ExpertDetailBean;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.ExpertDetialModel;

public class ExperDetialPersenter extends BasePresenter<ExperDetailView> {
    private ExpertDetialModel expertDetialModel;
    /**
     * The context argument is not stored; the model is later built from
     * ContextApplicationLike.mContext.
     */
    public ExperDetialPersenter(ExperDetailView view, Context context) {
        attachView(view);
    }

    public void getExpterDetial(String id) {
        // mvpView is dereferenced here and in the callbacks without a check, so the view must
        // still be attached.
        mvpView.showDialog();
        if(expertDetialModel == null){
            expertDetialModel = new ExpertDetialModel(ContextApplicationLike.mContext);
        }
        expertDetialModel.getExpterDetial(id, new DataCallback<ExpertDetailBean>() {
            @Override
            public void onSuccess(ExpertDetailBean expertDetailBean) {
                mvpView.getDetailSuccess(expertDetailBean);
            }

            @Override
            public void onFail(String e) {
                mvpView.getDetailFail(e);
            }
        });
    }

}
