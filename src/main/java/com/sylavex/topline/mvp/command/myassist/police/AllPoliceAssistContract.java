/*
 * Declares the paging contract for the police-assist list: the model fetches one page into a
 * callback, and the view receives that page's rows.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;

import java.util.List;

interface AllPoliceAssistContract {
    interface Model {
        void getPoliceAssist(int pageIndex, int pageSize,BeanCallBack<GetAllPolicAssistBean> callback);
    }

    interface View extends DialogView {
        void getPoliceAssist(List<PolicAssistBean> data);
    }
}
