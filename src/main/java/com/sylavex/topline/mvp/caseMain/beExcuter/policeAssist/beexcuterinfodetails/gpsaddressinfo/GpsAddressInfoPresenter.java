/*
 * Sits between the view and GpsAddressInfoModel. Each request shows the view's dialog and asks the
 * model. On either outcome it dismisses the dialog, then passes the result's data or the error
 * back to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.GetBeExcuterInfoDetailsBean;

public class GpsAddressInfoPresenter extends BasePresenter<GpsAddressInfoContract.View> {
    GpsAddressInfoContract.Model mModel;
    Context mContext;
    public GpsAddressInfoPresenter(GpsAddressInfoContract.View view) {
        // The view is attached first; the model is then created here, one per presenter.
        this.attachView(view);
        mModel = new GpsAddressInfoModel();
    }

    public void getGpsAddressInfo(String fankuiid, String module) {
        mvpView.showDialog();
        mModel.getGpsAddressInfo(fankuiid, module, new BeanCallBack<GetBeExcuterInfoDetailsBean>() {
            @Override
            public void onSuccess(GetBeExcuterInfoDetailsBean result) {

                // The null check skips every view call if mvpView has no value when the reply
                // arrives.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGpsAddressInfo(result.data);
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
