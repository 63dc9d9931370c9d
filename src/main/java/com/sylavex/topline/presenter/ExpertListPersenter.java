/*
 * Loads a page of experts, or searches experts by name, through the same
 * ExpertListModel.getExpertList call and reports to separate view callbacks. Whichever method runs
 * first creates the model, and both then share it.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.viewInter.ExpertListView;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.ExpertListModel;

import java.util.List;

public class ExpertListPersenter extends BasePresenter<ExpertListView> {
    private ExpertListModel expertListModel;

    public ExpertListPersenter(ExpertListView view, Context context) {
        attachView(view);
    }

    /**
     * pageNum arrives as a string and is passed to the model unchanged.
     */
    public void getRepertList(String pageNum) {
        // mvpView is dereferenced without a null check here and in the callbacks, so the view must
        // be attached.
        mvpView.showDialog();
        if(expertListModel == null){
            expertListModel = new ExpertListModel(ContextApplicationLike.mContext);
        }
        expertListModel.getExpertList(pageNum, new DataCallback<List<ExpertBean>>() {
            @Override
            public void onSuccess(List<ExpertBean> expertBeans) {
                mvpView.getExpertListSuccess(expertBeans);
            }

            @Override
            public void onFail(String e) {
                mvpView.getExpertListFail(e);
            }
        });
    }

    /**
     * The name fills the same getExpertList parameter that getRepertList fills with a page number;
     * the results go to the search callbacks instead of the list ones.
     */
    public void searchRepertList(String name) {
        mvpView.showDialog();
        if(expertListModel == null){
            expertListModel = new ExpertListModel(ContextApplicationLike.mContext);
        }
        expertListModel.getExpertList(name, new DataCallback<List<ExpertBean>>() {
            @Override
            public void onSuccess(List<ExpertBean> expertBeans) {
                mvpView.searchExpertListSuccess(expertBeans);
            }

            @Override
            public void onFail(String e) {
                mvpView.searchExpertListFail(e);
            }
        });
    }


}
