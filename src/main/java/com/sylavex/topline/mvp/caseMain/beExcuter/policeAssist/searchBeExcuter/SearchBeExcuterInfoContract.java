/*
 * Declares the two sides of the submit flow: the model posts the JSON and reports through a
 * callback, and the view receives the server message.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

public interface SearchBeExcuterInfoContract {
    interface Model{
        void addSearchBeExcuterInfo(String json, BeanCallBack<GetBaseBean> callback);
    }

    interface  View extends DialogView{
        void addSearchBeExcuterInfo(String result);
    }
}
