/*
 * Runs the vehicle fetch for CarInfoActivity. getCarInfo shows the dialog and hands the request to
 * CarInfoModel. On either outcome it hides the dialog before passing on the data or the Error. The
 * model is created in the constructor right after the view is attached, so getCarInfo can be
 * called as soon as the presenter exists.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class CarInfoPresenter extends BasePresenter<CarInfoContract.View> {

    Context mContext;

    CarInfoContract.Model mModel;

    public CarInfoPresenter(CarInfoContract.View view) {
        attachView(view);
        mModel = new CarInfoModel();
    }

    public void getCarInfo(String url, String data) {
        mvpView.showDialog();
        mModel.getCarInfo(url, data, new BeanCallBack<GetCarInfoDetailsBean>() {
            @Override
            public void onSuccess(GetCarInfoDetailsBean getCarInfoDetailsBean) {
                // Both callbacks skip the view when mvpView is null, so a reply that arrives with
                // no view attached is dropped.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Forwards data, which may be null; CarInfoActivity.getCarInfo checks for that
                    // before building groups.
                    mvpView.getCarInfo(getCarInfoDetailsBean.data);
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
