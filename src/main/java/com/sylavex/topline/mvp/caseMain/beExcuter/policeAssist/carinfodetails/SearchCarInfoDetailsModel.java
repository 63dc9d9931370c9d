/*
 * Posts form parameters through the shared HttpWorkUtils instance and returns results only through
 * callbacks. The detail request reports back to the presenter's callback. The read-marking request
 * uses a local callback whose success and failure bodies are empty, so it is fire-and-forget.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

class SearchCarInfoDetailsModel implements SearchCarInfoDetailsContract.Model {

    @Override
    public void getSearchCarInfoDetails(String pageInfo1, String pageInfo2, BeanCallBack<GetSearchCarInfoDetailsBean> callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The request body holds a single "id" field taken from pageInfo1.
        params.put("id", pageInfo1);
        HttpWorkUtils.getInstance().post(Constants.GET_SEARCH_CAR_INFO_DETAIL, params, callBack, GetSearchCarInfoDetailsBean.class);
    }

    @Override
    public void updateisread(String noticeid) {
        // Success and failure both do nothing, so a failed read mark leaves no trace on screen.
        com.sylavex.topline.Base.BeanCallBack<GetBaseBean> callBack = new com.sylavex.topline.Base.BeanCallBack<GetBaseBean>(){
            @Override
            public void onSuccess(GetBaseBean beens) {
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("noticeid", noticeid);
        HttpWorkUtils.getInstance().post(Constants.POLICE_ASSIST_IS_READ, params, callBack, GetBaseBean.class);
    }
}
