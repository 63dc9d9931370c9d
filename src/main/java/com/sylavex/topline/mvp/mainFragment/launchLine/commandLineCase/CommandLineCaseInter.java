/*
 * Contract for fetching one page of cases, optionally filtered by judge id and keyword, with the
 * result delivered to a callback.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.TheGetCaseListBean;

interface CommandLineCaseInter {

    void getCaseList(String cuserid,int pageIndex,int pageSize,String keyword,BeanCallBack<TheGetCaseListBean> callback);

}
