/*
 * Carries the counters and per-user states for one news item, as returned by the publicity-count
 * request. NewsDetailsPresent.getNewsPublicityCount posts with NewsCountsStateBean.class and hands
 * the result to setNewsPublicityCount.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class NewsCountsStateBean extends GetBaseBean {

    /**
     * Null until it is filled, so callers of getData must check it before reading the counters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All values are primitive ints, so a field missing from the reply reads as 0 rather than
     * null. The counts and the ISCOLLECTOR and ISLIKE states all share that default.
     */
    public static class DataBean {
        private int READERCOUNT;
        private int COLLECTORCOUNT;
        private int ISCOLLECTOR;
        private int FORWARDCOUNT;
        private int ISLIKE;
        private int LIKERCOUNT;

        public int getREADERCOUNT() {
            return READERCOUNT;
        }

        public void setREADERCOUNT(int READERCOUNT) {
            this.READERCOUNT = READERCOUNT;
        }

        public int getCOLLECTORCOUNT() {
            return COLLECTORCOUNT;
        }

        public void setCOLLECTORCOUNT(int COLLECTORCOUNT) {
            this.COLLECTORCOUNT = COLLECTORCOUNT;
        }

        public int getISCOLLECTOR() {
            return ISCOLLECTOR;
        }

        public void setISCOLLECTOR(int ISCOLLECTOR) {
            this.ISCOLLECTOR = ISCOLLECTOR;
        }

        public int getFORWARDCOUNT() {
            return FORWARDCOUNT;
        }

        public void setFORWARDCOUNT(int FORWARDCOUNT) {
            this.FORWARDCOUNT = FORWARDCOUNT;
        }

        public int getISLIKE() {
            return ISLIKE;
        }

        public void setISLIKE(int ISLIKE) {
            this.ISLIKE = ISLIKE;
        }

        public int getLIKERCOUNT() {
            return LIKERCOUNT;
        }

        public void setLIKERCOUNT(int LIKERCOUNT) {
            this.LIKERCOUNT = LIKERCOUNT;
        }
    }
}
