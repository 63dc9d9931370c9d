/*
 * Drives one load of the details. It shows the loading dialog, asks the model to fetch, and on
 * either outcome hides the dialog and passes the data or the error back to the attached view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class InternetInfoPresenter extends BasePresenter<InternetInfoContract.View> {

    InternetInfoContract.Model mModel;
    Context mContext;

    public InternetInfoPresenter(InternetInfoContract.View callBack) {
        attachView(callBack);
        mModel = new InternetInfoModel();
    }

    public void getInternetInfo(String fid, String infoJson) {
        // The dialog opens before the request, so every reply path must dismiss it, as both
        // callbacks do.
        mvpView.showDialog();
        mModel.getInternetInfo(fid, infoJson, new BeanCallBack<GetInternetInfoDetailsBean>() {
            @Override
            public void onSuccess(GetInternetInfoDetailsBean event) {
                // Skips the update when no view is attached at the time the reply arrives.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the data payload is forwarded; the view shows nothing for a null
                    // payload.
                    mvpView.getInternetInfo(event.data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error event) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(event);
                }
            }
        });
    }

}
