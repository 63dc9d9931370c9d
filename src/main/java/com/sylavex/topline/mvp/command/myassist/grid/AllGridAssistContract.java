/*
 * Declares the view and model sides of the assist-list screen. The model issues three requests
 * that report through BeanCallBack, and the view receives either the parsed list page or the type
 * list.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;

import java.util.List;

interface AllGridAssistContract {

    interface  View extends DialogView{

        void sendGridAssist(GetAllGridAssistBean getSendAssistBean);
        void getGridAssistType(List<GridAssistTypeBean> beans);
    }

    interface Model{
        /**
         * AllGridAssistModel sends gridId as the request's state field.
         */
        void getSendGridAssist(int gridId, String pageIndex, String ah, String bzxr, String cbr, String keyWord, BeanCallBack<GetAllGridAssistBean> back);
        void getGridAssistType(BeanCallBack<GetGridAssistTypeean> back);
        void doSendSmsByGridId(String ids, BeanCallBack<GetBaseBean> back);
    }

}
