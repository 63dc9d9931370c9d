/*
 * Response wrapper for a paged list of regulations, shaped like AttentionCaseBean. It declares its
 * own data field over ExecuteBaseBean, and its DataBean inherits paging from RecordsPageBean. Each
 * row is a flat set of strings with no parsing.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class LawRegulationBean extends ExecuteBaseBean {
    /**
     * Stays null until set; check it before reading the records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * One regulation row. Every field is a String that stays null when never set.
         */
        public static class RecordsBean {
            /**
             * rid is the only identifier on a row, so it is the value to pass on when a row is
             * selected.
             */
            private String rid;
            private String wholetitle;
            private String dept;
            /**
             * exedate and appdate are raw strings with no parsing, so sorting by them compares
             * text unless they are parsed first.
             */
            private String exedate;
            private String filenum;
            private String appdate;

            public String getRid() {
                return rid;
            }
            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getWholetitle() {
                return wholetitle;
            }
            public void setWholetitle(String wholetitle) {
                this.wholetitle = wholetitle;
            }

            public String getDept() {
                return dept;
            }
            public void setDept(String dept) {
                this.dept = dept;
            }

            public String getExedate() {
                return exedate;
            }
            public void setExedate(String exedate) {
                this.exedate = exedate;
            }

            public String getFilenum() {
                return filenum;
            }
            public void setFilenum(String filenum) {
                this.filenum = filenum;
            }

            public String getAppdate() {
                return appdate;
            }
            public void setAppdate(String appdate) {
                this.appdate = appdate;
            }
        }
    }
}
