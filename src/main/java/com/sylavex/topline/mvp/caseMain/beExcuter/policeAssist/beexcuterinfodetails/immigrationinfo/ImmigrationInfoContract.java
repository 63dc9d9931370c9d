/*
 * Pairs the view callback that receives the immigration payload, plus DialogView's loading and
 * error hooks, with the model call that fetches it by feedback id.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface ImmigrationInfoContract {
    interface View extends DialogView {
        void getImmigrationInfo(ImmigrationInfoDetailsBean bean);
    }

    interface Model {
        void getImmigrationInfo(String fankuiid, String json, BeanCallBack<GetImmigrationInfoDetailsBean> callBack);

    }
}
