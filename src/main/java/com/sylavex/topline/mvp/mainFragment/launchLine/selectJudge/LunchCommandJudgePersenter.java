/*
 * Presenter that asks LunchCommandJudgeMode for judge entries matching a keyword and forwards the
 * outcome to the attached view through one callback carrying a success flag.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.model.DataCallback;

import java.util.List;

public class LunchCommandJudgePersenter extends BasePresenter<LunchCommandJudgeView>{

    private LunchCommandJudgeInter lunchCommandJudgeInter;

    public LunchCommandJudgePersenter(LunchCommandJudgeView mvpView) {
        attachView(mvpView);
        lunchCommandJudgeInter = new LunchCommandJudgeMode();
    }

    /**
     * Shows the dialog first, then delegates; the result reaches the view only if it is still
     * attached, as success with an empty message and the list, or failure with the message and a
     * null list.
     */
    public void getJudgeData(String keyWord){
        mvpView.showDialog();
        lunchCommandJudgeInter.getLunchCommandJudgeList(keyWord, new DataCallback<List<LunchCommandJudgeBean>>() {
            @Override
            public void onSuccess(List<LunchCommandJudgeBean> t) {
                if(mvpView != null){
                    mvpView.getJudgeData(true,"",t);
                }
            }

            @Override
            public void onFail(String message) {
                if(mvpView != null){
                    mvpView.getJudgeData(false, message, null);
                }
            }
        });
    }
}
