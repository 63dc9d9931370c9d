/*
 * Wraps a single LegalPersonBean in data; no logic, null until assigned.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetLegalPersonOrOtherServerBean extends GetBaseBean{
    public LegalPersonBean data;
}
