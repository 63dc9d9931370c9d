/*
 * View contract with dialog support whose single callback receives the list of case number entries
 * to display.
 */
package com.sylavex.topline.mvp.contactdesk.v;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;

import java.util.List;

public interface ContactDeskView extends DialogView {
    /**
     * 案号列表
     * @param dataBeanList
     */
    void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> dataBeanList);
  }
