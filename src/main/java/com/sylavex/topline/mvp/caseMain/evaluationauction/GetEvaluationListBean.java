package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type EvaluationListBean.
 */
public class GetEvaluationListBean extends GetBaseBean {

    public EvaluationListBean data;
}
