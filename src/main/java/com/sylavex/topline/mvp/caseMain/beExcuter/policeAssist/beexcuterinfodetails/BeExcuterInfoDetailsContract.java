/*
 * Declares the model calls that load one record's details and mark a notice read, and the view
 * callback that receives the record's `data` payload.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface BeExcuterInfoDetailsContract {
    interface Model
    {
        void getBeExcuterInfoDetails(String baseinfoid,String executeid, BeanCallBack<GetBeExcuterInfoDetailsBean> beanCallBack);
        void updateisread(String id);
    }

   interface View extends DialogView
    {
        void getBeExcuterInfoDetails(GetBeExcuterInfoBean data);
    }
}
