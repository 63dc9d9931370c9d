/*
 * Declares both sides of the grid-assist detail screen. The Model takes an id and a callback for
 * each request, and the View receives either the close message or the feedback bean. Through
 * DialogView, the View also supplies the showDialog, disDialog and handleError calls that the
 * presenter uses.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetGridAssistFeedbackBean;

public interface GridAssistDetailsContract {
    interface View extends DialogView {
        void closeGridAssist(String message);

        void getGridAssistFeedbasck(GetGridAssistFeedbackBean getGridAssistFeedbackBean);
    }


    interface Model {
        void closeGridAssist(String id, String type, BeanCallBack<GetBaseBean> callBack);

        void getGridAssistFeedback(String id, BeanCallBack<GetGridAssistFeedbackBean> callBack);
    }
}
