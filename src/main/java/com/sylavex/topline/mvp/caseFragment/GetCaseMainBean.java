/*
 * Reply wrapper whose data field holds one page of CaseMainBean results.
 */
package com.sylavex.topline.mvp.caseFragment;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.PageBean;

public class GetCaseMainBean extends GetBaseBean{

    public PageBean<CaseMainBean> data;

}
