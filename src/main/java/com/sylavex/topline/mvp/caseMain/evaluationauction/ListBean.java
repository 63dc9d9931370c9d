/*
 * List-row data holder that repeats many of EvationDetailBean's top-level fields. Instead of the
 * nested sub-records it adds location, price and number fields.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

public class ListBean {
    public String id;
    public boolean isNewRecord;
    public String createtime;
    public String createuser;
    public String dr;
    public String ah;
    public String bdwmc;
    public String bdwqksm;
    public String kzfs;
    public String cbrid;
    public String fldw;
    public String pgjgid;
    public String pmggid;
    public String zxjgid;
    public String syqr;
    public String ajbs;
    public String bdwlx;
    public String path;
    public String kzfsTxt;
    public String bdwlxTxt;
    /**
     * Position and coordinates are held as strings, so callers must parse them before doing any
     * numeric use.
     */
    public String position;
    public String lng;
    public String lat;

    public List<FjBean> fjList;

    /**
     * A non-static inner class, which is a different type from the FjBean classes in
     * EvationDetailBean.
     */
    public class FjBean {
        public String state;
        public String path;
    }

    public String yspgid;
    public String pmcjj;
    public String sbhm;
    public String price;


}
