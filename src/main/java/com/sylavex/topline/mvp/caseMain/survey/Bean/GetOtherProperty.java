/*
 * Wraps a single OtherPropertyBean in data; no logic, null until assigned.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetOtherProperty extends GetBaseBean {
    public OtherPropertyBean data;
}
