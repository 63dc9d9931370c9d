/*
 * Sends the query bean to the server as JSON and asks for the reply to be parsed into
 * GetListNeedApproveBean, which is handed to the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

public class NeedApproveModel implements NeedApproveContract.Model {
    private Gson gson;

    @Override
    public void getNeedApproveBeans(NeedApproveBean needApproveBean, BeanCallBack<NeedApproveBean.GetListNeedApproveBean> callBack) {
        // The Gson instance is created on first use and then reused for later requests.
        if(gson==null){
            gson=new Gson();
        }
        // The whole bean is serialized, including currApproveType, so every non-null field reaches
        // the server.
        HttpWorkUtils.getInstance().postJson(Constants.CHA_XUN_FAN_KUI_AN_JIAN_SHU, gson.toJson(needApproveBean), callBack, NeedApproveBean.GetListNeedApproveBean.class);
    }
}
