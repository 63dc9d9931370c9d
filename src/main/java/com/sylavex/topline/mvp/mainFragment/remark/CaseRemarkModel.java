/*
 * Fetches one page of remarks for a case by POSTing paging fields and the case key. The result is
 * parsed into GetCaseRemaekBaseBean and delivered through the given callback.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseRemarkModel implements CaseRemarkContract.Model {
    private Context context;

    public CaseRemarkModel(Context context) {
        this.context = context;
    }

    @Override
    public void getCaseCommentList(int pageIndex, int pageSize, String ajbs, BeanCallBack<GetCaseRemaekBaseBean> back) {
        HashMap<String, String> param = new HashMap<>();
        // Every parameter is sent as a string. For example, page 2 with size 10 becomes "2" and
        // "10".
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", pageSize + "");
        param.put("ajbs", ajbs);
        // Returns at once, and the result arrives later through back.
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_REWARK_LIST, param, back, GetCaseRemaekBaseBean.class);
    }

}
