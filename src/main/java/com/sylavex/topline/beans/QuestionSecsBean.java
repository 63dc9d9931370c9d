package com.sylavex.topline.beans;

public class QuestionSecsBean {

    /**
     * vpath : ceshi
     * dr : 3
     * itype : 3
     * pkQuestion : 3
     * ts : 3时
     */

    public String vpath;
    /**
     * dr and itype are boxed and start null rather than 0.
     */
    public Integer dr;
    public Integer itype;
    public String pkQuestion;
    public String ts;
}
