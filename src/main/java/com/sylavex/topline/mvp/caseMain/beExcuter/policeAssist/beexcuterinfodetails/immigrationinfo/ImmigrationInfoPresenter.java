/*
 * Mediates between its view and ImmigrationInfoModel. getImmigrationInfo shows the loading dialog
 * and starts the request; when the callback fires, it dismisses the dialog and hands the view
 * either the response's data or the error.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class ImmigrationInfoPresenter extends BasePresenter<ImmigrationInfoContract.View> {
    ImmigrationInfoContract.Model mModel;
    Context mContext;

    public ImmigrationInfoPresenter(ImmigrationInfoContract.View view) {
        attachView(view);
        mModel = new ImmigrationInfoModel();
    }

    public void getImmigrationInfo(String fankuiid, String json) {
        mvpView.showDialog();
        mModel.getImmigrationInfo(fankuiid, json, new BeanCallBack<GetImmigrationInfoDetailsBean>() {
            @Override
            public void onSuccess(GetImmigrationInfoDetailsBean object) {
                // With mvpView null at reply time the result is dropped and the dialog is not
                // dismissed. object.data goes to the view unchecked, so a null payload reaches
                // getImmigrationInfo, which ignores it.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getImmigrationInfo(object.data);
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
