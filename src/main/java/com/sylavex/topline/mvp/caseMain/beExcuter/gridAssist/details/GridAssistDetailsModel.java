/*
 * Sends both detail requests as POSTs through the shared HttpWorkUtils singleton, each with a
 * fresh map of string parameters. The caller's callback is passed straight through, so the reply
 * arrives parsed into the bean class named in the call.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetGridAssistFeedbackBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 类名:GridAssistDetailsModel
 * 功能：关闭网格协助、获取协助反馈
 */
class GridAssistDetailsModel implements GridAssistDetailsContract.Model {
    @Override
    public void closeGridAssist(String id, String type, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The close request sends the id under the key cooid, while the feedback request below
        // uses the key id.
        params.put("cooid", id);
        params.put("type", type);
        HttpWorkUtils.getInstance().post(Constants.CLOSE_GRID_ASSIST, params, callBack, GetBaseBean.class);
    }

    @Override
    public void getGridAssistFeedback(String id, BeanCallBack<GetGridAssistFeedbackBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_GRID_ASSIST_FEEDBACK, params, callBack, GetGridAssistFeedbackBean.class);
    }
}
