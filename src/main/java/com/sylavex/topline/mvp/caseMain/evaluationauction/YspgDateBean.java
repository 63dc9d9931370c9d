/*
 * Holds a subset of TransferEvaluationBean's string fields and has no attachment list.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

public class YspgDateBean {

    public String id;
    public String lat;
    public String lng;
    public String xdfs;
    public String xdpgjg;
    public String pkpgpm;
    public String yspgdate;
    public String position;

}
