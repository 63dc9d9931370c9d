package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type EvaluationResultBean.
 */
public class GetEvaResultjsonBean extends GetBaseBean {
    public EvaluationResultBean data;
}
