package com.sylavex.topline.beans;

public class QuestionAnswerBean {
    /**
     * answerTime : 2011-07-06 17:04:07.0
     * answerUsercode :
     * answerUsername :
     * cropCode : su34100090121314
     * cropName :
     * dr : 0
     * pkQuestion : u34100090121334
     * ts : 2011-07-06 17:04:07.0
     * vdescription : jkljlkjlkjlkjljkljlkjl
     */

    public String answerTime;
    public String answerUsercode;
    public String answerUsername;
    public String cropCode;
    public String cropName;
    /**
     * dr is a boxed Integer, so it is null until set, where an int would read 0.
     */
    public Integer dr;
    public String pkQuestion;
    public String ts;
    public String vdescription;
}
