/*
 * Declares the two sides of the lookup for a fankuiid. The Model fetches a
 * GetBeExcuterInfoDetailsBean and reports it through a BeanCallBack. The View, which also inherits
 * DialogView's dialog and error methods, receives a GetBeExcuterInfoBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.GetBeExcuterInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.GetBeExcuterInfoDetailsBean;

public interface GpsAddressInfoContract {

    interface Model{
        void getGpsAddressInfo(String fankuiid, String module, BeanCallBack<GetBeExcuterInfoDetailsBean> back);
    }

    interface View extends DialogView {
        void getGpsAddressInfo(GetBeExcuterInfoBean bean);
    }
}
