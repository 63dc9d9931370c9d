/*
 * Plain data holder of public String fields plus one InvestJsonBean.ExCcdcGjj object; it has no
 * accessors or logic, so callers read and assign fields directly.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.survey.InvestJsonBean;

public class HouseFoundBean extends GetBaseBean {

    public String id;
    public String ah;
    /**
     * Not initialized here, so it is null by default until assigned.
     */
    public InvestJsonBean.ExCcdcGjj exCcdcGjj;//    entity
    public String position;
    public String createUser;
    public String createUserName;
    public String dr;
    public String createTime;
    public String lat;
    public String ajbs;
    public String lng;
    public String surveyTime;
    public String surveyedUser;
    public String surveyType;
    public String surveyTypeTxt;
}
