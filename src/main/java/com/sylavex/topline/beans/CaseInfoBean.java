/*
 * Plain holder of five public string fields, with no behavior.
 */
package com.sylavex.topline.beans;

public class CaseInfoBean {
    public String vcasebs;
    public String vcaseno;
    public String vcasestage;
    public String scontent;
    public String vhandlecourt;
}
