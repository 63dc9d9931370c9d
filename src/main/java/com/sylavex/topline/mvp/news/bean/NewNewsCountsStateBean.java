/*
 * Holds one data record of counts and two int flags on top of ExecuteBaseBean. Its accessors only
 * read and overwrite fields, with no range checks, so negative values pass.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

public class NewNewsCountsStateBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a primitive int, so an unset count reads as 0 and cannot be told apart from a
     * real zero.
     */
    public static class DataBean {

        private int readerCount;
        private int forwardCount;
        private int likerCount;
        private int collectorCount;
        /**
         * isCollector and isLike are ints rather than booleans; callers compare numbers, and this
         * class gives no meaning to any particular value.
         */
        private int isCollector;

        private int isLike;

        public int getReaderCount() {
            return readerCount;
        }

        public void setReaderCount(int readerCount) {
            this.readerCount = readerCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public int getLikerCount() {
            return likerCount;
        }

        public void setLikerCount(int likerCount) {
            this.likerCount = likerCount;
        }

        public int getCollectorCount() {
            return collectorCount;
        }

        public void setCollectorCount(int collectorCount) {
            this.collectorCount = collectorCount;
        }

        public int getIsCollector() {
            return isCollector;
        }

        public void setIsCollector(int isCollector) {
            this.isCollector = isCollector;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
