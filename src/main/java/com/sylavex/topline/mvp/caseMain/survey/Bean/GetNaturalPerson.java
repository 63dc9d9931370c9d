/*
 * Wraps a single NaturalBean in data; no logic, null until assigned.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetNaturalPerson extends GetBaseBean {

    public NaturalBean data;
}
