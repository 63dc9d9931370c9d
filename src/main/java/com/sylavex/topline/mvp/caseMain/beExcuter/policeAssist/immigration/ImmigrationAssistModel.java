/*
 * Sends the immigration-assist JSON as a POST body to the Constants.SAVE_CHUJING endpoint through
 * the shared HttpWorkUtils instance, asking for the reply to be parsed as GetBaseBean and handed
 * to the caller's callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

public class ImmigrationAssistModel implements ImmigrationAssistContract.Model {
    private Context context;

    public ImmigrationAssistModel(Context context) {
        this.context = context;
    }

    @Override
    public void addImmigrationAssist(String request, BeanCallBack<GetBaseBean> call) {
        HttpWorkUtils.getInstance().postJson(Constants.SAVE_CHUJING, request, call, GetBaseBean.class);
    }
}
