/*
 * Response type that adds one nested DataBean to GetBaseBean, carrying seven String values with
 * plain accessors and no validation. The seven names are the same as the tbfgs through jrxzzy
 * fields of GetStatiscsInfoBean's DataBean. Unlike that record, it has no id, remark, createdBy,
 * createdTime or ssfy.
 */
package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetStatisticDataBean extends GetBaseBean {

    /**
     * Stays null unless it is set, so code calling getData must handle a null result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing GetStatisticDataBean.
     */
    public static class DataBean {

        private String tbfgs;
        private String xcqzbl;
        private String xcysbl;
        private String xczybl;
        private String jrxzqz;
        private String jrxzys;
        private String jrxzzy;

        public String getTbfgs() {
            return tbfgs;
        }

        public void setTbfgs(String tbfgs) {
            this.tbfgs = tbfgs;
        }

        public String getXcqzbl() {
            return xcqzbl;
        }

        public void setXcqzbl(String xcqzbl) {
            this.xcqzbl = xcqzbl;
        }

        public String getXcysbl() {
            return xcysbl;
        }

        public void setXcysbl(String xcysbl) {
            this.xcysbl = xcysbl;
        }

        public String getXczybl() {
            return xczybl;
        }

        public void setXczybl(String xczybl) {
            this.xczybl = xczybl;
        }

        public String getJrxzqz() {
            return jrxzqz;
        }

        public void setJrxzqz(String jrxzqz) {
            this.jrxzqz = jrxzqz;
        }

        public String getJrxzys() {
            return jrxzys;
        }

        public void setJrxzys(String jrxzys) {
            this.jrxzys = jrxzys;
        }

        public String getJrxzzy() {
            return jrxzzy;
        }

        public void setJrxzzy(String jrxzzy) {
            this.jrxzzy = jrxzzy;
        }
    }
}
