/*
 * Posts the search-car assistance request as a JSON body to the saveSearchCar endpoint and hands
 * the parsed GetBaseBean result, or the failure, to the caller's callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

public class SearchCarAssistModel implements SearchCarAssistContract.Model {
    private Context context;

    public SearchCarAssistModel(Context context) {
        this.context = context;
    }

    @Override
    public void addSearchCarAssist(String request, BeanCallBack<GetBaseBean> call) {
        // 查车协助与其它公安协助同在 /cm/beExcuter 下（结果由 GET_SEARCH_CAR_INFO_DETAIL 读取）。
        HttpWorkUtils.getInstance().postJson(Constants.HOST + "/cm/beExcuter/saveSearchCar", request, call, GetBaseBean.class);
    }
}
