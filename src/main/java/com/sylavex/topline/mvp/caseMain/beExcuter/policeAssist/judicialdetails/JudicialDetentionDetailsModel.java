/*
 * Sends this screen's requests through HttpWorkUtils. The details request posts the id to
 * GET_JUDICIAL_DETENTION_INFO_DETAIL and hands the caller's callback through, typed as
 * GetJudicialDetentionDetailsBean. The read-mark request posts the notice id to
 * POLICE_ASSIST_IS_READ.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class JudicialDetentionDetailsModel implements JudicialDetentionDetailsContract.Model {

    @Override
    public void getJudicialDetentionDetails(String id, String param, BeanCallBack<GetJudicialDetentionDetailsBean> callBack) {
        // Only the id goes into the form map that is posted.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_JUDICIAL_DETENTION_INFO_DETAIL, map, callBack, GetJudicialDetentionDetailsBean.class);
    }

    @Override
    public void updateisread(String noticeid) {
        // Both outcomes are empty, so nothing about the read mark reaches the presenter or the
        // view.
        BeanCallBack<GetBaseBean> callBack = new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(Error error) {

            }

            @Override
            public void onSuccess(GetBaseBean baseBean) {

            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("noticeid", noticeid);
        HttpWorkUtils.getInstance().post(Constants.POLICE_ASSIST_IS_READ, map, callBack, GetBaseBean.class);
    }
}
