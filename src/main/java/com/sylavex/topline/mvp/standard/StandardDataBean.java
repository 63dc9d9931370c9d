/*
 * Plain holder of five public string fields for one record, with a public no-argument constructor.
 */
package com.sylavex.topline.mvp.standard;

public class StandardDataBean {
    public StandardDataBean(){}
    public String xml;
    public String completed;
    public String suoyouren;
    public String chafengwu;
    public String specitemid;
}
