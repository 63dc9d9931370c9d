/*
 * Body of a task-handling submission. The caller fills the task id, an ExRwlzBlBean and an LcBean.
 * The ExRwlzBlBean holds the result code, the description, the time, the location and the
 * attachments. The LcBean holds only the attachment description. Every value, including the
 * coordinates and the result code, is kept as a String.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import java.util.List;

/**
 * 任务办理提交（TASKSUBMIT）的 JSON：任务 id、办理结果 exRwlzBl（结果 bljg 1 成功 2 不成功、情况 blqk、时间、
 * 位置和附件）和流程点 lc（附件说明 fjsm）。
 */
public class FlowDealWithBean {
    private String id;
    private ExRwlzBlBean exRwlzBl;
    private LcBean lc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExRwlzBlBean getExRwlzBl() {
        return exRwlzBl;
    }

    public void setExRwlzBl(ExRwlzBlBean exRwlzBl) {
        this.exRwlzBl = exRwlzBl;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public static class ExRwlzBlBean {
        private String wzsm;
        /**
         * Latitude and longitude travel as strings, so the sender decides their number format;
         * nothing here checks the range or the format.
         */
        private String lat;
        private String lng;
        /**
         * Compare this as text with "1" or "2", not as an int.
         */
        private String bljg;
        private String blqk;
        /**
         * Already text; this bean does no date parsing or format check.
         */
        private String blsjToChar;
        /**
         * These are the attachments of the result itself; lc carries only their description fjsm,
         * not the files.
         */
        private List<FjBean> fj;

        public String getWzsm() {
            return wzsm;
        }

        public void setWzsm(String wzsm) {
            this.wzsm = wzsm;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getBljg() {
            return bljg;
        }

        public void setBljg(String bljg) {
            this.bljg = bljg;
        }

        public String getBlqk() {
            return blqk;
        }

        public void setBlqk(String blqk) {
            this.blqk = blqk;
        }

        public String getBlsjToChar() {
            return blsjToChar;
        }

        public void setBlsjToChar(String blsjToChar) {
            this.blsjToChar = blsjToChar;
        }

        public List<FjBean> getFj() {
            return fj;
        }

        public void setFj(List<FjBean> fj) {
            this.fj = fj;
        }

        /**
         * This is an empty subclass: each element has only TaskFjBean's fjlx and cclj.
         */
        public static class FjBean extends TaskFjBean {
        }
    }

    /**
     * Unlike BackSumbitBean.LcBean, this one has no czsm and no fj.
     */
    public static class LcBean {
        private String fjsm;

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }
    }
}
