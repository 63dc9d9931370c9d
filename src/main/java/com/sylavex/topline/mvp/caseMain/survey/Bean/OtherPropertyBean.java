/*
 * Plain data holder of public String fields plus one InvestJsonBean.ExCcdcQtcc object; fields are
 * read and assigned directly, with no logic.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.survey.InvestJsonBean;

public class OtherPropertyBean extends GetBaseBean{

    public String position;

    public String createUser;

    public String lat;

    public String ah;

    public String ajbs;

    public String id;

    public String lng;

    public String dr;

    public String createTime;

    public String surveyType;

    public String surveyTime;

    public String surveyedUser;

    public String createUserName;

    public String surveyTypeTxt;

    /**
     * Null until assigned, so callers must check it before dereferencing.
     */
    public  InvestJsonBean.ExCcdcQtcc exCcdcQtcc = null;
}
