/*
 * Runs the reward list request: it shows the dialog and calls MyRewardModel. On either outcome it
 * dismisses the dialog and passes the data list or the error to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class MyRewardPresenter extends BasePresenter<MyRewardContract.View> {
    private MyRewardContract.Model mModel ;

    public MyRewardPresenter(MyRewardContract.View view) {
        attachView(view);
        mModel = new MyRewardModel();
    }

    public void getRewardList(String ajbs, String zjhm) {
        mvpView.showDialog();
        mModel.getRewardList(ajbs, zjhm,  new BeanCallBack <GetCooReward>() {
            @Override
            public void onSuccess(GetCooReward getCooReward) {
                // mvpView may be null by the time the reply arrives, so both callbacks check it
                // before touching the view.
                if(null != mvpView) {
                mvpView.disDialog();
                    mvpView.getRewardList(getCooReward.data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if(null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
