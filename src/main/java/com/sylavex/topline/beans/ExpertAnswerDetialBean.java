/*
 * Public fields only. Every scalar is a String, including answerTimes, browse, classId and dr,
 * which ExpertAnswerItemBean types as Integer, so numeric use needs parsing; both lists start
 * null.
 */
package com.sylavex.topline.beans;

import java.util.List;


public class ExpertAnswerDetialBean {




    public String pkQuestion;
    public String classId;
    public String title;
    public String vdescription;
    public String createTime;
    public String pkUserAsk;
    public String ntype;
    public String cropCode;
    public String isNewRecord;
    public String pkUserName;
    public String answerTimes;
    public String browse;
    public String cropName;

    public String dr;

    public String ts;

    public  List<QuestionAnswerBean> questionAnswer;
    public  List<QuestionSecsBean> questionSecs;








}
