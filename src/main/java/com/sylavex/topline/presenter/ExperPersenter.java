/*
 * Searches expert questions by text, sort order, page number, type id and status, and passes the
 * result list to the view's getAnswers. Success reports true with an empty message, and failure
 * reports false with the error text and a null list.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.beans.ExpertAnswerItemBean;
import com.sylavex.topline.fragments.main.viewInter.ExpertView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.ExpertModel;

import java.util.List;

public class ExperPersenter extends BasePresenter<ExpertView> {
    private ExpertModel expertModel;

    public ExperPersenter(ExpertView view, Context context) {
        attachView(view);

    }

    /**
     * The first search builds the model, and later pages reuse it; pageNum is forwarded unchanged
     * to getQuestionDetails.
     */
    public void searchQuestionList(String searchData, String sortType, int pageNum, String typeId, String status) {
        // The view must be attached, since mvpView is used here and in both callbacks without a
        // null check.
        mvpView.showDialog();
        if (expertModel == null) {
            expertModel = new ExpertModel(ContextApplicationLike.mContext);
        }
        expertModel.getQuestionDetails(searchData, sortType, pageNum, typeId, status, new DataCallback<List<ExpertAnswerItemBean>>() {
            @Override
            public void onSuccess(List<ExpertAnswerItemBean> beans) {
                mvpView.getAnswers(true, "", beans);
            }

            @Override
            public void onFail(String e) {
                mvpView.getAnswers(false, e, null);
            }
        });
    }
}
