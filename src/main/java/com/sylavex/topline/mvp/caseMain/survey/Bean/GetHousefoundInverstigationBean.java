/*
 * Wraps a single HouseFoundBean in data; no logic, null until assigned.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetHousefoundInverstigationBean extends GetBaseBean {

    public HouseFoundBean data;


}
