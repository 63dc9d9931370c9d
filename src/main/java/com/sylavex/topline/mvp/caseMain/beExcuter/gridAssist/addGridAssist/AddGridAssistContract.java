/*
 * MVP contract for the add-assistance screen. View extends DialogView and receives the submit
 * result message and the list of assistance types. Model submits assistance records and queries
 * areas, grid users and types, always answering asynchronously through a BeanCallBack.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.GetCurrentAreaBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;

import java.util.HashMap;
import java.util.List;

public interface AddGridAssistContract {
    interface View extends DialogView {
        /**
         * Receives the server's message after a successful submission through either Model submit
         * method.
         */
        void addGridAssist(String message);
        void getGridAssistType(List<GridAssistTypeBean> data);
    }

    interface Model {
        void addGridAssist(List<String> paths, HashMap<String, String> params, BeanCallBack<GetBaseBean> callBack);

        void getAreaList(String keyword,BeanCallBack<GetCurrentAreaBean> callBack);

        void getGriderList(String keyword,BeanCallBack<GetGriderBean> callBack);

        /**
         * Second submission call with the same parameters as addGridAssist. The implementation
         * posts it to a different endpoint.
         */
        void addSCgtidAssist(List<String> paths, HashMap<String, String> params, BeanCallBack<GetBaseBean> callBack);

        void getGridAssistType(BeanCallBack<GetGridAssistTypeean> callBack);
    }
}
