/*
 * Plain data holder of public String fields plus one InvestJsonBean.ExCcdcZrrdc object; fields are
 * read and assigned directly.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.survey.InvestJsonBean;

public class NaturalBean extends GetBaseBean{

    public String createUser;

    public String position;

    public String lat;

    public String ah;

    public String id;

    public String dr;

    public String ajbs;

    public String lng;

    public String createTime;

    public String surveyType;

    public String surveyedUser;

    public String surveyTime;

    public String createUserName;

    public String surveyTypeTxt;

    /**
     * Null until assigned, so check it before reading its members.
     */
    public InvestJsonBean.ExCcdcZrrdc exCcdcZrrdc = null;
}
