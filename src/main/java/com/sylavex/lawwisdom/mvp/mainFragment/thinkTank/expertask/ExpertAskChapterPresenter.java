/*
 * Links the chapter view to ExpertAskChapterModel. Each request first shows the view's dialog,
 * then gives the model a DataCallback that forwards success or failure to the view, which
 * dismisses the dialog. Loading groups takes no arguments, while loading children carries the
 * group position through to the view unchanged so the reply lands in the right slot.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.beans.ExpertAskChapterItemBean;
import com.sylavex.lawwisdom.fragments.main.viewInter.ExpertAskChapterView;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.model.ExpertAskChapterModel;

import java.util.List;

public class ExpertAskChapterPresenter extends BasePresenter<ExpertAskChapterView> {

    private ExpertAskChapterModel mModel;

    public ExpertAskChapterPresenter(ExpertAskChapterView v, Context context) {
        attachView(v);
        if(mModel == null){
            mModel = new ExpertAskChapterModel(context);
        }
    }

    public void getExpertAskGroup(){
        mvpView.showDialog();
        mModel.getExpertAskGroup(new DataCallback<List<ExpertAskChapterItemBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExpertAskChapterItemBean.DataBean> expertAskChapterBeanList) {
                mvpView.getExpertAskGroup(true,"",expertAskChapterBeanList);
            }
            @Override
            public void onFail(String reason) {
                mvpView.getExpertAskGroup(false,reason,null);
            }
        });
    }

    /**
     * position is the list index echoed back to the view, and pid is the group's class id sent to
     * the model.
     */
    public void getExpertAskChild(int position, String pid){
        mvpView.showDialog();
        mModel.getExpertAskChild(pid, new DataCallback<List<ExpertAskChapterItemBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExpertAskChapterItemBean.DataBean> expertAskChapterBeanList) {
                mvpView.getExpertAskChild(position,true,"",expertAskChapterBeanList);
            }
            @Override
            public void onFail(String reason) {
                // A child failure goes through the group callback with flagSuccess false, which
                // only shows the reason as a toast.
                mvpView.getExpertAskGroup(false,reason,null);
            }
        });
    }

}
