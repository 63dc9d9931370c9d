/*
 * Pairs a Model that fetches a GetFankuiShenFenXinXiBean through a BeanCallBack with a View, also
 * a DialogView, that receives a FankuiShenFenXinXiBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface IdentityInfoContract {
    interface Model{
        void getIdentityInfo(String fankuiid, String module, BeanCallBack<GetFankuiShenFenXinXiBean> back);
    }

    interface View extends DialogView {
        void getIdentityInfo(FankuiShenFenXinXiBean bean);
    }
}
