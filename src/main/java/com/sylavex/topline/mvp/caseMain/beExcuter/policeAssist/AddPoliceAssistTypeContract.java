/*
 * Declares the model and view roles for the police-assist type screen: the model fetches types
 * given a list, a parameter map and a callback, and the view receives a string result alongside
 * the dialog methods of DialogView.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

import java.util.HashMap;
import java.util.List;

public interface AddPoliceAssistTypeContract {
    interface Model {
        void getPoliceAssistType(List<String> mList,HashMap<String,String> paramsMap, BeanCallBack<GetBaseBean> back);
    }

    interface View extends DialogView {
        void getPoliceAssistType(String s);
    }
}
