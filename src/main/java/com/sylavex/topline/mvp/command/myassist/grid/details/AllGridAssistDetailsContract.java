/*
 * Pairs the data layer of the grid assistance detail screen with its UI. Model methods take an id
 * or parameters plus a BeanCallBack that receives the parsed response, and View methods take the
 * results for display.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

interface AllGridAssistDetailsContract {

    interface Model {
        //获取全民协助详情
        void getGridAssistDetals(String id, BeanCallBack<GetAllGridAssistDetailsBean> callBack);

        //出警(某些接口没有返回data)
        void closeGridAssist(String cooid, String type, BeanCallBack<GetBaseBean> callBack);

        //获取回馈列表
        void getGridAssistFeedback(String id, BeanCallBack<GetGridAssistFeedbackBean> callBack);


    }

    interface View extends DialogView {
        //全民协助出警获得回调
        void closeGridAssist(String msg);


        void getGridAssistDetals(AllGridAssistDetailsBean bean);

        void getGridAssistFeedbasck(GetGridAssistFeedbackBean bean);


    }

}
