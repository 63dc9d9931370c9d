/*
 * Data holder for one evaluation-and-auction detail record, made only of public fields. The record
 * nests three single sub-records, `yspg`, `pgjg` and `pmgg`, plus a list of `pmjg` entries. The
 * top level and three of the nested classes each carry their own `fjList` of state/path pairs.
 * Nothing here sets defaults, so any field absent from the source data stays null, false or 0.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.List;

public class EvationDetailBean {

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
    /**
     * The nested records below are separate objects from the top-level fields, so a value such as
     * `pkpgpm` may exist at more than one level.
     */
    public YspgBean yspg;
    public PgjgBean pgjg;
    public PmggBean pmgg;
    public String kzfsTxt;
    public String bdwlxTxt;
    public String yspgid;

    /**
     * Attachment entries made of a state and a path. Each enclosing class declares its own FjBean,
     * and those types are distinct, so a list of one kind cannot be assigned to another.
     */
    public List<FjBean> fjList;
    /**
     * This FjBean is a non-static inner class, so creating one directly in Java code needs an
     * instance of EvationDetailBean.
     */
    public class FjBean {
        public String state;
        public String path;
    }
    public static class PgjgBean {
        public String id;
        public String pkpgpm;
        public String price;
        public String pgjg;
        public String pgjgsm;
        public String pgbg;
        public String sdpgjgdate;
        public String pgjgtxt;
        public List<FjBean> fjList;

        public class FjBean {
            public String state;
            public String path;
        }
    }

    public static class PmggBean {
        public String id;
        public String pmfs;
        public String lxr;
        public String ggrq;
        public String lxdh;
        public String pmcdrq;
        public String pmggzp;
        public String cdws;
        public String pmjg;
        public String pkpgpm;
        public List<FjBean> fjList;
        /**
         * Kept apart from `fjList`, although CdwsFjList has the same two string fields as FjBean.
         */
        public List<CdwsFjList> cdwsFjList;
        public boolean isNewRecord;
        public String pmfsTxt;

        public class CdwsFjList{
            public String path;
            public String state;
        }

        public class FjBean {
            public String state;
            public String path;
        }
    }

    public static class YspgBean {
        public String id;
        public String pkpgpm;
        public String xdpgjg;
        public String xdfs;
        public String yspgdate;
        public String pgfy;
        public String pgwts;
        public String xdfstxt;
        public List<FjBean> fjList;

        public class FjBean {
            public String state;
            public String path;
        }
    }

    /**
     * Unlike the three single nested records above, this part is a list, so it may hold several
     * entries or be null.
     */
    public List<PmjgBean> pmjg;

    public static class PmjgBean {
        public String id;
        public String lpyy;
        public String pkpgpm;
        public String pmjg;
        public String pmrq;
        public String qpj;
        public String cjj;
        public String cjqrs;
        public String zjzl;
        public String zjhm;
        public String smr;
        /**
         * The only numeric field in the nested records, so it defaults to 0 rather than null when
         * absent.
         */
        public int recursion;
        public boolean isNewRecord;
        public String pmjgTxt;
        public String zjzlTxt;
        public String blj;
    }
}
