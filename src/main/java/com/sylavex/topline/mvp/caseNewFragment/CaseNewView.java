/*
 * Success callbacks that CaseNewPresent calls with case list pages, search pages and the
 * closing-type list, alongside the dialog and error methods inherited from DialogView.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

public interface CaseNewView extends DialogView {

    /**
     * 设置列表
     *
     * @param data
     */
    void setCaseList(CaseListBean.DataBean data);

    /**
     * 设置不同终本返回类型的搜索列表
     *
     * @param data
     */
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data);


    /**
     * 设置搜索列表
     *
     * @param data
     */
    void setSearchList(CaseListBean.DataBean data);
}
