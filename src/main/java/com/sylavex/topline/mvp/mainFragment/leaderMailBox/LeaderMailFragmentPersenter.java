/*
 * Presenter that loads mailbox cases for a type through LeaderMailBoxMode and hands them to the
 * attached view.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class LeaderMailFragmentPersenter extends BasePresenter<LeaderMailBoxView>{

    private LeaderMailBoxInter leaderMailBoxDataInter;

    public LeaderMailFragmentPersenter(LeaderMailBoxView mvpView) {
        this.attachView(mvpView);
        leaderMailBoxDataInter = new LeaderMailBoxMode();
    }

    /**
     * Shows the dialog before the request and dismisses it on both success and failure before
     * delivering the result or the error; callbacks are dropped once the view is detached, so the
     * null check must stay ahead of each view call.
     */
    public void getLeaderMailBoxList(int type){

        mvpView.showDialog();

        leaderMailBoxDataInter.getLeaderMailBoxItemList(type, new BeanCallBack<GetLeaderMailBoxCaseBean>() {
            @Override
            public void onSuccess(GetLeaderMailBoxCaseBean t) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.getLeaderMailBoxDataSuccess(t);
                }
            }
            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
