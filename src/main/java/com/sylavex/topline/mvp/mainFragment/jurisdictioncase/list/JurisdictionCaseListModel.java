/*
 * Posts one page of the jurisdiction case query through HttpWorkUtils to
 * GET_JURISDICTION_CASE_LIST and hands the parsed GetJurisdictionListBean, or the error, to the
 * given callback.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class JurisdictionCaseListModel implements JurisdictionCaseListView.Model {

    @Override
    public void getJurisdictionCaseList(String court, String keyWord, int pageIndex, int pageSize, String caseNoCode, BeanCallBack<GetJurisdictionListBean> beanCallBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("court", court);
        // The keyword goes under the key keyWorld. The numbers are sent as decimal strings, so
        // page 2 becomes "2".
        param.put("keyWorld", keyWord);
        param.put("pageIndex", "" + pageIndex);
        param.put("pageSize", "" + pageSize);
        param.put("caseNoCode", caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_JURISDICTION_CASE_LIST, param, beanCallBack, GetJurisdictionListBean.class);
    }
}
