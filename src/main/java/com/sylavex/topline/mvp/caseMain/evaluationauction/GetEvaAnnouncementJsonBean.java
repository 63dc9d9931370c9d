package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type EvaluationAnnouncementBean.
 */
public class GetEvaAnnouncementJsonBean extends GetBaseBean {
    public EvaluationAnnouncementBean data;
}
