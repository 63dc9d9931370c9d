/*
 * Passes chapter requests from ExpertAskChapterView to ExpertAskChapterModel. Each request method
 * shows the view's dialog, asks the model, and reports back to the view with a success flag, a
 * message and the data list.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.beans.ExpertAskChapterItemBean;
import com.sylavex.topline.fragments.main.viewInter.ExpertAskChapterView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.ExpertAskChapterModel;

import java.util.List;

/**
 * 专家问题
 */

public class ExpertAskChapterPresenter extends BasePresenter<ExpertAskChapterView> {

    private ExpertAskChapterModel mModel;

    public ExpertAskChapterPresenter(ExpertAskChapterView view, Context context){
        // The view is attached before any request, so mvpView is set by the time the callbacks use
        // it.
        attachView(view);
        if(this.mModel==null){
            mModel = new ExpertAskChapterModel(context);
        }
    }

    /**
     * 请求一级任务
     * */
    public void getExpertAskGroup(){
        // showDialog here is paired with disDialog in the view's callbacks.
        mvpView.showDialog();
        mModel.getExpertAskGroup(new DataCallback<List<ExpertAskChapterItemBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExpertAskChapterItemBean.DataBean> dataList) {
                mvpView.getExpertAskGroup(true, "", dataList);
            }
            @Override
            public void onFail(String errorLog) {
                // On failure the data list is null, so view code must check success before reading
                // it.
                mvpView.getExpertAskGroup(false, errorLog, null);
            }
        });
    }

    /**
     * 请求二级任务
     * */
    public void getExpertAskChild(final int position, String id){
        mvpView.showDialog();
        mModel.getExpertAskChild(id, new DataCallback<List<ExpertAskChapterItemBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExpertAskChapterItemBean.DataBean> dataList) {
                mvpView.getExpertAskChild(position, true, "", dataList);
            }
            @Override
            public void onFail(String errorLog) {
                mvpView.getExpertAskGroup(false, errorLog, null);
            }
        });
    }

}
