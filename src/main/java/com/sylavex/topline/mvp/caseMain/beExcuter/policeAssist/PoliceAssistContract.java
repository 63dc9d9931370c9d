/*
 * Defines the model call that takes the JSON query and answers through a callback, and the view
 * method that receives the loaded request list.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

import java.util.List;

public interface PoliceAssistContract {
    interface Model{
        void sendPoliceAssist(String json, BeanCallBack<GetPolicAssistBean> callBack);
    }
    interface View extends DialogView {
        void sendPoliceAssist( List<PolicAssistBean> dataBean);
    }
}
