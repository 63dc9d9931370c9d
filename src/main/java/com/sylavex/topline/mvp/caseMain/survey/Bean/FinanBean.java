/*
 * Plain data holder of public String fields with no accessors or logic, plus one nested
 * InvestJsonBean.ExCcdcLcbxgx object that stays null unless something assigns it.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.survey.InvestJsonBean;

public class FinanBean extends GetBaseBean {

    public String ah;

    public String position;

    public String surveyType;

    public String id;

    public String surveyedUser;

    public String dr;

    public String createTime;

    public String createUser;

    public String surveyTypeTxt;

    /**
     * lat and lng are Strings, so any numeric use needs parsing.
     */
    public String lat;

    public String ajbs;

    public String lng;

    public String surveyTime;

    public String createUserName;

    public InvestJsonBean.ExCcdcLcbxgx exCcdcLcbxgx = null;
}
