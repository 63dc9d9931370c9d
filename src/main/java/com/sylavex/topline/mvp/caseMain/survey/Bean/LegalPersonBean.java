/*
 * Plain data holder of public String fields plus one InvestJsonBean.ExCcdcFrOrQtzz object, with no
 * accessors or logic.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.survey.InvestJsonBean;

public class LegalPersonBean extends GetBaseBean {

    public String createUser;

    public String lat;

    public String createUserName;

    public String position;

    public String ah;

    public String ajbs;

    public String lng;

    public String dr;

    public String createTime;

    public String surveyType;

    public String surveyedUser;

    public String surveyTime;

    public String id;

    public String surveyTypeTxt;

    /**
     * The explicit null matches the default, so readers must null-check it before using its
     * members.
     */
    public InvestJsonBean.ExCcdcFrOrQtzz exCcdcFrOrQtzz = null;
}
