/*
 * Pairs the two roles. The Model fetches the details asynchronously through a callback, and the
 * View receives the unwrapped data and gets dialog handling from DialogView.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface InternetInfoContract {
    interface View extends DialogView {
        void getInternetInfo(InternetInfoDetailsBean data);
    }

    interface Model {
        void getInternetInfo(String fid,String infoJson, BeanCallBack<GetInternetInfoDetailsBean> beanCallBack);
    }
}
