/*
 * Holds one evaluation and auction announcement record as public fields, plus two lists of
 * path-and-state entries.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

public class EvaluationAnnouncementBean {
    public String id;
    public boolean isNewRecord;
    public String cdws;
    public String pmcdrq;
    public String pmfs;
    public String pmfsTxt;
    public String pmjg;
    public String lxr;
    public String lxdh;
    public String ggrq;
    public String position;
    public String pkpgpm;

    public String lat; //纬度
    public String lng; //经度
    public String pmggzp;
    public String sbhm;

    public List<CdwsFjList> cdwsFjList;
    public List<FjBean> fjList;

    /**
     * Both nested types are inner, non-static classes, so creating one in Java code needs an
     * enclosing EvaluationAnnouncementBean instance.
     */
    public class CdwsFjList{
        public String path;
        public String state;
    }

    public class FjBean {
        public String path;
        public String state;
    }
}
