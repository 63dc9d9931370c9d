/*
 * Issues the three grid assist requests as form posts through the shared HttpWorkUtils instance,
 * each to its own Constants endpoint. Each response is parsed into the given bean class and handed
 * to the caller's callback. Nothing is returned directly; the presenter supplies the callbacks.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class GridAssistModel implements GridAssistContract.Model {

    @Override
    public void getSendGridAssist(String mProcessId, String idcard, BeanCallBack<GetGridAssistBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs",mProcessId);
        params.put("zjhm",idcard);

        HttpWorkUtils.getInstance().post( Constants.GETASSIST_INFO_BYAJBS, params,callback, GetGridAssistBean.class);
    }

    @Override
    public void marryGridUser(String shenfenzhenghao, BeanCallBack<GetGridUserBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs",shenfenzhenghao);
        HttpWorkUtils.getInstance().post( Constants.MARRY_GRID_USER, params,callback, GetGridUserBean.class);
    }

    @Override
    public void getGridAssistType(BeanCallBack<GetGridAssistTypeean> callback) {
        // The type list request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();

        HttpWorkUtils.getInstance().post( Constants.GET_ASSIST_TYPE, params,callback, GetGridAssistTypeean.class);
    }
}
