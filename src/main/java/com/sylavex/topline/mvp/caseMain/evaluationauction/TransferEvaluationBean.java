/*
 * Holds one record as public strings, with lat and lng also stored as text, and a list of FjBean
 * attachments.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

public class TransferEvaluationBean {
    public String lat;
    public String lng;
    public String id;
    public String sbhm;
    public String xdfs;
    public String xdfstxt;
    public String xdpgjg;
    public String pkpgpm;
    public String yspgdate;
    public String pgfy;
    public String pgwts;
    public String position;
    public List<FjBean> fjList;

    /**
     * Inner, not static, so each FjBean must be created through an enclosing
     * TransferEvaluationBean instance.
     */
    public class FjBean {
        public String path;
        public String state;

    }
}
