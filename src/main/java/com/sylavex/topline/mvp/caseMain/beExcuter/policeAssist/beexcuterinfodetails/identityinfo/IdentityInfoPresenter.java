/*
 * Drives the identity-info request for its view: the constructor attaches the view and creates an
 * IdentityInfoModel, and getIdentityInfo shows the loading dialog, asks the model, then on success
 * or failure dismisses the dialog and hands the view either the nested identity bean or the error.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class IdentityInfoPresenter extends BasePresenter<IdentityInfoContract.View> {
    IdentityInfoContract.Model mModel;
    Context mContext;

    public IdentityInfoPresenter(IdentityInfoContract.View view) {
        attachView(view);
        mModel = new IdentityInfoModel();
    }

    public void getIdentityInfo(String fankuiid, String json) {
        mvpView.showDialog();
        mModel.getIdentityInfo(fankuiid, json, new BeanCallBack<GetFankuiShenFenXinXiBean>() {
            @Override
            public void onSuccess(GetFankuiShenFenXinXiBean object) {
                // If mvpView is null when the reply arrives, the reply is dropped and disDialog is
                // not called.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getIdentityInfo(object.data.fankuiShenFenXinXiBean);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }

            }
        });
    }
}
