package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

/**
 * Description:查车协助契约。Model posts the JSON request; View receives the server message on success.
 */
public interface SearchCarAssistContract {
    interface Model {
        void addSearchCarAssist(String request, BeanCallBack<GetBaseBean> call);
    }

    interface View extends DialogView {
        void addSearchCarAssist(String msg);
    }
}
