/*
 * Drives submission of a police-assistance request. The constructor attaches the view and creates
 * a BeExcuterInfoModel. sendPoliceAssist shows a progress dialog and posts the JSON through the
 * model. It then hides the dialog and gives the view either the response data or the error.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class BeExcuterInfoPresenter extends BasePresenter<PoliceAssistContract.View>{

    Context mContext;
    PoliceAssistContract.Model mModel;
    public BeExcuterInfoPresenter(PoliceAssistContract.View view) {
        attachView(view);
        mModel = new BeExcuterInfoModel();
    }

    public void sendPoliceAssist(String json){
        mvpView.showDialog();
        mModel.sendPoliceAssist(json, new BeanCallBack<GetPolicAssistBean>() {
            @Override
            public void onSuccess(GetPolicAssistBean getPolicAssistBean) {

                // The view may have been detached while the request ran, so both callbacks touch
                // it only when it is still set.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.sendPoliceAssist(getPolicAssistBean.data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

}
