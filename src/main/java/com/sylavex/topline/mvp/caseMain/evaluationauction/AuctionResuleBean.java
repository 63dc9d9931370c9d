/*
 * Holds one auction result record as public string fields, plus a nullable Integer and a list of
 * FjBean entries, each carrying a path and a state.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

public class AuctionResuleBean  {
    public String id;
    public String zjzl;
    public String zjzlTxt;
    public String pkpgpm;
    public String smr;
    public String zjhm;
    public List<FjBean> fjList;
    public String lng;
    public String lat;
    public String  position;
    public String  pmrq;
    public String  qpj;
    public String  blj;
    public String  pmjg;
    public String  lpyy;
    public String  pmjgTxt;
    public String  cjj;
    public String  sbhm;
    public java.lang.Integer recursion ;
    public String  cjqrs;

    public class FjBean {
        public String path;
        public String state;
    }
}
