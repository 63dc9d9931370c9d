/*
 * Holds the detail of one evaluation result as public string fields, plus fjList, a list of FjBean
 * entries that each carry a path and a state string.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

//详情
public class EvaluationResultBean {

    public String id;
    public String pkpgpm;
    public String sbhm;
    public String position;
    public String pgbg;
    public String sdpgjgdate;
    public String pgjgtxt;
    public String pgjgsm;
    public String pgjg;
    public String lat;
    public String lng;
    public String price;

    public List<FjBean> fjList;

    public class FjBean {
        public String path;
        public String state;
    }
}
