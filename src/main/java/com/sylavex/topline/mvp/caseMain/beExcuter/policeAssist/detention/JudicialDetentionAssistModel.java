/*
 * Sends the detention-assist JSON through the HttpWorkUtils singleton to
 * Constants.JUDICIAL_DETENTION, with GetBaseBean as the response type handed to the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

class JudicialDetentionAssistModel implements JudicialDetentionAssistContract.Model {

    private Context context;

    public JudicialDetentionAssistModel(Context context) {
        this.context = context;
    }

    @Override
    public void addJudicialDetentionAssist(String json, BeanCallBack<GetBaseBean> callBack) {
        HttpWorkUtils.getInstance().postJson(Constants.JUDICIAL_DETENTION, json, callBack, GetBaseBean.class);
    }
}
