/*
 * Posts the two assist-executor requests through HttpWorkUtils: one fetches candidates, parsed as
 * ProcessUserBean.GetProcessUser, and one saves the chosen ids.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AssistUserModel {

    /**
     * 获取辅助执行人员列表
     */
    public void getAssistUser(BeanCallBack<ProcessUserBean.GetProcessUser> callBack) {
        // No parameters are sent, so the candidate list comes from the endpoint alone.
        HashMap<String,String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.FIND_EXECUTIVE_USERS_BY_COMPANY, params, callBack, ProcessUserBean.GetProcessUser.class);
    }


    /**
     * 保存辅助执行人员列表接口
     * @param callBack
     */
    public void takeCase(String selectList,BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Comma-joined ids from the activity, or null when none were checked.
        params.put("invites", selectList);
        HttpWorkUtils.getInstance().post(Constants.SAVE_ASSIST_USER, params, callBack, GetBaseBean.class);
    }

}
