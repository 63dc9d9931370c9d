/*
 * Pairs the two sides of the vehicle-info screen. The Model delivers a GetCarInfoDetailsBean
 * through a callback, and the View receives the unwrapped CarInfoDetailsBean plus the dialog and
 * error methods of DialogView.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface CarInfoContract {
    interface View extends DialogView {
        void getCarInfo(CarInfoDetailsBean carInfoDetailsBean);
    }

    interface Model{
        void getCarInfo(String url, String data, BeanCallBack<GetCarInfoDetailsBean> callBack);
    }
}
