/*
 * Fetches one page of police-assist records with an HTTP GET and hands the parsed
 * GetAllPolicAssistBean to the callback. For example, page 2 with size 10 appends
 * "?pageIndex=2&pageSize=10" to the base address.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

class AllPoliceAssistModel implements AllPoliceAssistContract.Model {
    @Override
    public void getPoliceAssist(int pageIndex, int pageSize,BeanCallBack<GetAllPolicAssistBean> callback) {
        HttpWorkUtils.getInstance().get(Constants.GET_All_POLICE_ASSIST+"?pageIndex="+pageIndex+"&pageSize="+pageSize,callback,GetAllPolicAssistBean.class);
    }
}
