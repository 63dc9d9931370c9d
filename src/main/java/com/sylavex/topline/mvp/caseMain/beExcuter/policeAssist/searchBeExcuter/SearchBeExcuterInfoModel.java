/*
 * Sends the finished JSON request to the `SEARCH_BEEXCUTER_INFO` endpoint through the shared HTTP
 * helper.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

class SearchBeExcuterInfoModel implements SearchBeExcuterInfoContract.Model {

    private Context context;

    public SearchBeExcuterInfoModel(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void addSearchBeExcuterInfo(String json, BeanCallBack<GetBaseBean> callback) {
        // The response is parsed into a `GetBaseBean` and delivered through the presenter's
        // callback.
        HttpWorkUtils.getInstance().postJson(Constants.SEARCH_BEEXCUTER_INFO, json, callback, GetBaseBean.class);
    }
}
