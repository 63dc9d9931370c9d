/*
 * Holds one task record as plain mutable fields, each with a getter and setter and no validation
 * or other behaviour. Besides its own string fields and one int, it nests a single LcBean, a list
 * of XbrsBean entries and a list of FjBean entries. Each nested class is likewise a bare field
 * holder. Every field keeps its Java default, null for references and 0 for the ints, until a
 * setter fills it. Getters hand back the stored references unchanged.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import java.util.List;

public class TaskChangeAddBean {
    private String id;
    private String zxcs;
    private String ajbs;
    private String ah;
    private String fbrxm;
    private String rwms;
    private String wcqx;
    private String fbrId;
    private String cbrxm;
    private String cbrid;
    /**
     * Kept apart from zxcs: neither setter touches the other field, so a caller that needs both to
     * agree must set both.
     */
    private int zxcsInt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getZxcsInt() {
        return zxcsInt;
    }

    public void setZxcsInt(int zxcsInt) {
        this.zxcsInt = zxcsInt;
    }

    public String getCbrid() {
        return cbrid;
    }

    public void setCbrid(String cbrid) {
        this.cbrid = cbrid;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getZxcs() {
        return zxcs;
    }

    public void setZxcs(String zxcs) {
        this.zxcs = zxcs;
    }

    public String getRwms() {
        return rwms;
    }

    public void setRwms(String rwms) {
        this.rwms = rwms;
    }

    public String getWcqx() {
        return wcqx;
    }

    public void setWcqx(String wcqx) {
        this.wcqx = wcqx;
    }

    public String getFbrxm() {
        return fbrxm;
    }

    public void setFbrxm(String fbrxm) {
        this.fbrxm = fbrxm;
    }

    public String getFbrId() {
        return fbrId;
    }

    public void setFbrId(String fbrId) {
        this.fbrId = fbrId;
    }

    /**
     * These three start null, not empty. getXbrs and getFj return the very list stored here, so a
     * caller that edits the returned list edits the bean's own list.
     */
    private LcBean lc;
    private List<XbrsBean> xbrs;
    private List<FjBean> fj;

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public List<XbrsBean> getXbrs() {
        return xbrs;
    }

    public void setXbrs(List<XbrsBean> xbrs) {
        this.xbrs = xbrs;
    }

    public List<FjBean> getFj() {
        return fj;
    }

    public void setFj(List<FjBean> fj) {
        this.fj = fj;
    }

    /**
     * Nested holder that the outer bean carries as one object through setLc; rwlx, its only int,
     * reads 0 until set.
     */
    public static class LcBean {
        private String fjsm;
        private int rwlx;
        private String rwmc;
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }

        public String getRwmc() {
            return rwmc;
        }

        public void setRwmc(String rwmc) {
            this.rwmc = rwmc;
        }

        public int getRwlx() {
            return rwlx;
        }

        public void setRwlx(int rwlx) {
            this.rwlx = rwlx;
        }
    }

    /**
     * Element type of the xbrs list; its three strings are set independently, with no check
     * between them.
     */
    public static class XbrsBean {
        private String rylx;
        private String xzrid;
        private String xzrxm;

        public String getXzrxm() {
            return xzrxm;
        }

        public void setXzrxm(String xzrxm) {
            this.xzrxm = xzrxm;
        }

        public String getXzrid() {
            return xzrid;
        }

        public void setXzrid(String xzrid) {
            this.xzrid = xzrid;
        }

        public String getRylx() {
            return rylx;
        }

        public void setRylx(String rylx) {
            this.rylx = rylx;
        }
    }

    /**
     * Element type of the fj list, again three independent strings.
     */
    public static class FjBean {
        private String fjlx;
        private String sslc;
        private String cclj;

        public String getSslc() {
            return sslc;
        }

        public void setSslc(String sslc) {
            this.sslc = sslc;
        }

        public String getFjlx() {
            return fjlx;
        }

        public void setFjlx(String fjlx) {
            this.fjlx = fjlx;
        }

        public String getCclj() {
            return cclj;
        }

        public void setCclj(String cclj) {
            this.cclj = cclj;
        }
    }

}
