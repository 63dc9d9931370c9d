/*
 * Plain mutable holder for a survey header, with public fields and an empty constructor. No
 * conversion or validation is done here.
 */
package com.sylavex.topline.mvp.caseMain.survey;

public class SurveyBean {
    public String id;
    public String ah;
    public String createUser;
    public String createUserName;
    public String createTime;
    public String surveyType;
    public String surveyTypeTxt;//调查类型
    public String surveyTime;
    public String position;
    public String lng;
    public String lat;
    public String ajbs;
    public String surveyedUser;//被调查人
    public String dr;
    /**
     * Starts false unless set.
     */
    public boolean isNewRecord;


    //空构造方法
    public SurveyBean() {

    }



}
