package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type EvationDetailBean.
 */
public class GetEvationDetailBean extends GetBaseBean{

    public EvationDetailBean data;

}
