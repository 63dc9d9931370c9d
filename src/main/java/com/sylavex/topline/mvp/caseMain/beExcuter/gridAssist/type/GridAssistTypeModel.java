/*
 * Fetches assist types by posting an empty parameter map to the assist-type endpoint through the
 * shared HttpWorkUtils singleton. The reply is parsed into GetGridAssistTypeean and handed to the
 * callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 类名:GridAssistTypeModel
 * 功能：查询网格协助类型
 */
class GridAssistTypeModel implements GridAssistTypeContract.Model {
    @Override
    public void getGridAssistType(BeanCallBack<GetGridAssistTypeean> callBack) {
        HashMap<String,String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_ASSIST_TYPE,params,callBack,GetGridAssistTypeean.class);
    }
}
