/*
 * Wraps a single FinanBean in data, which is null until assigned.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetFinanBean extends GetBaseBean {

    public FinanBean data;
}
