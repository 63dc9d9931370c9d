/*
 * Declares both sides of the detention-assist submission: the View shows the server's message and
 * dialogs, and the Model posts a JSON string and reports through a BeanCallBack.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

public interface JudicialDetentionAssistContract {
    interface View extends DialogView {
        void addJudicialDetentionAssist(String bean);
    }

    interface Model {
        void addJudicialDetentionAssist(String json, BeanCallBack<GetBaseBean> callBack);
    }

}
