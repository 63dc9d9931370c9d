/*
 * Posts the requested name as the "code" parameter to GET_GRID_CODE and passes the parsed
 * GetAssistCodeBean to the caller's callback; both the grid and the police lookups use this one
 * request.
 */
package com.sylavex.topline.mvp.command.myassist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class MyAssistModel implements MyAssistContract.Model {
    @Override
    public void getAssistCode(String code, BeanCallBack<GetAssistCodeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpWorkUtils.getInstance().post(Constants.GET_GRID_CODE, params, callBack, GetAssistCodeBean.class);
    }
}
