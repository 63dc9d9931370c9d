/*
 * Declares the contract for the jurisdiction case list screen. The View receives loaded pages,
 * search results and case number types. The Model fetches one page by court, keyword, page index,
 * page size and case number code.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

interface JurisdictionCaseListView {
    interface View extends DialogView {

        void getJurisdictionCaseList(GetJurisdictionListBean bean);

        void searchJurisdictionCaseList(GetJurisdictionListBean bean);

        void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list);
    }

    interface Model {
        void getJurisdictionCaseList(String court,String keyWord, int pageIndex, int pageSize ,String caseNoCode, BeanCallBack<GetJurisdictionListBean> beanCallBack);
    }
}
