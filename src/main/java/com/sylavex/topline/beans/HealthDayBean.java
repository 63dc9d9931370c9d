/*
 * Holds one response whose data is a single DataBean made of six integer counters and one string
 * field, all set and read through plain getters and setters. The outer class extends GetBaseBean,
 * and neither class is Parcelable or Serializable here.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class HealthDayBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder of six int counters plus a string; until a setter runs, each int reads 0 and
     * jzrq reads null.
     */
    public static class DataBean {
        private int xzqz;
        private int xzyc;
        private int qzbl;
        private int ytb;
        private int zrs;
        private int ljyc;
        /**
         * Kept as a raw string; nothing in this class parses or validates its format.
         */
        private String jzrq;

        public int getXzqz() {
            return xzqz;
        }

        public void setXzqz(int xzqz) {
            this.xzqz = xzqz;
        }

        public int getXzyc() {
            return xzyc;
        }

        public void setXzyc(int xzyc) {
            this.xzyc = xzyc;
        }

        public int getQzbl() {
            return qzbl;
        }

        public void setQzbl(int qzbl) {
            this.qzbl = qzbl;
        }

        public int getYtb() {
            return ytb;
        }

        public void setYtb(int ytb) {
            this.ytb = ytb;
        }

        public int getZrs() {
            return zrs;
        }

        public void setZrs(int zrs) {
            this.zrs = zrs;
        }

        public int getLjyc() {
            return ljyc;
        }

        public void setLjyc(int ljyc) {
            this.ljyc = ljyc;
        }

        public String getJzrq() {
            return jzrq;
        }

        public void setJzrq(String jzrq) {
            this.jzrq = jzrq;
        }
    }
}
