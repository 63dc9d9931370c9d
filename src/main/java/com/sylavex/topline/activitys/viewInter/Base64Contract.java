/*
 * Pairs a Model that requests a document by policeMobile and wenshuId, answering through a
 * BeanCallBack of GetWenShuBean, with a View that receives a WenShuBean.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.GetWenShuBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;

public interface Base64Contract {

    interface Model {
        void getWenShu(String policeMobile, String wenshuId, BeanCallBack<GetWenShuBean> callBack);
    }

    interface View extends DialogView {
        void getWenShu(WenShuBean wenShuBean);
    }
}
