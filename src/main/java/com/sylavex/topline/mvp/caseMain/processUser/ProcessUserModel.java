/*
 * Builds the request maps for the two server calls and hands them to HttpWorkUtils, which reports
 * through the given callback.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ProcessUserModel {
    public void getProcessUser(BeanCallBack<ProcessUserBean.GetProcessUser> beanCallBack) {
        // The user-list request sends no parameters.
        HashMap<String,String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.FIND_EXECUTIVE_USERS_BY_COMPANY,map,beanCallBack, ProcessUserBean.GetProcessUser.class);
    }

    public void takeCase(String ajbs,String actualUserId,BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String,String> map = new HashMap<>();
        map.put("ajbs",ajbs);
        // actualUserId is a comma-joined id string, or empty to clear the helpers.
        map.put("actualUserId",actualUserId);
        HttpWorkUtils.getInstance().post(Constants.ADD_ACTUAL_UNDERTAKER,map,beanCallBack, GetBaseBean.class);
    }

}
