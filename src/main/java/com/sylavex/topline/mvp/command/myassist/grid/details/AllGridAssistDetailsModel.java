/*
 * Implements the Model by posting form parameters to three endpoints through the HttpWorkUtils
 * singleton. Each method builds a fresh HashMap and passes the endpoint constant and the class to
 * parse the reply into. The result is left to the given callback; nothing is returned or cached
 * here.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class AllGridAssistDetailsModel implements AllGridAssistDetailsContract.Model {


    @Override
    public void getGridAssistDetals(String id, BeanCallBack<GetAllGridAssistDetailsBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        HttpWorkUtils.getInstance().post(Constants.GET_All_GRID_ASSIST_DETAILS, params, callBack, GetAllGridAssistDetailsBean.class);
    }

    @Override
    public void closeGridAssist(String cooid, String type, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // closeGridAssist sends both cooid and type, while the other two methods send only id.
        params.put("cooid", cooid);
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
