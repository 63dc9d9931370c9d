/*
 * Public fields only. Unlike ExpertAnswerDetialBean, ntype, classId, answerTimes, browse, dr and
 * questionType are boxed Integers that may be null. The class implements Serializable, and every
 * field is a String or an Integer, both of which are serializable.
 */
package com.sylavex.topline.beans;

import java.io.Serializable;


public class ExpertAnswerItemBean implements Serializable {


    public String createTime;
    public String pkQuestion;
    public String pkUserName;
    public String titlestr;
    public String title;
    public String cropCode;
    public String vlabs;
    public String vdescription;
    public String lawRule;
    public String analyse;
    public Integer ntype;
    public String cropName;
    public Integer classId;
    public Integer answerTimes;
    public Integer browse;
    public String pkUserAsk;
    public String questionTypeName;
    public Integer dr;
    public String ts;
    public Integer questionType;
}
