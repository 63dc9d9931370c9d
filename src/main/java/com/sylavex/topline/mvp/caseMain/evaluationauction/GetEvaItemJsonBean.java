package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type TransferEvaluationBean.
 */
public class GetEvaItemJsonBean extends GetBaseBean {
    public TransferEvaluationBean data;
}
