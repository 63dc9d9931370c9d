/*
 * Holds a news item's counters and the current reader's flags as the server returns them, wrapped
 * in the nested DataBean with plain getters and setters.
 */
package com.sylavex.topline.mvp.news.details;

import com.sylavex.topline.Base.GetBaseBean;

public class NewsCountsStateBean extends GetBaseBean {


    /**
     * Null until setData is called; the counters are reachable only through this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All six fields are primitive ints, so any field that is never assigned reads as Java's
         * default 0 rather than null.
         */
        private int READERCOUNT;
        private int COLLECTORCOUNT;
        /**
         * ISCOLLECTOR and ISLIKE are ints as well, so code testing them compares numbers, not
         * booleans.
         */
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
