/*
 * Response wrapper for a paged list of cases. It extends ExecuteBaseBean and declares its own data
 * field. That field's DataBean takes its paging fields from RecordsPageBean, typed with the nested
 * RecordsBean rows. Every row value is a String with a plain getter and setter, so there is no
 * parsing or validation here.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

/**
 * 人大代表监督的案件分页列表。
 */
public class AttentionCaseBean extends ExecuteBaseBean {
    /**
     * Stays null until it is set; check it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Adds no fields of its own; its page information and record list come from RecordsPageBean,
     * parameterized with RecordsBean.
     */
    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * One case row. Every field is a String and stays null when it is never set.
         */
        public static class RecordsBean {
            private String ajbs;
            private String anhao;
            /**
             * The court and the undertaker each have a plain field and a Name field. They are set
             * independently, and nothing here keeps the pairs consistent.
             */
            private String undertakeCourt;
            private String undertakeCourtName;
            private String undertaker;
            private String undertakerName;
            /**
             * The status is text, so compare it with equals rather than ==.
             */
            private String status;
            private String gid;
            /**
             * Held as text; parse it before doing any arithmetic or numeric comparison.
             */
            private String supervisorNumber;

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            public String getUndertakeCourt() {
                return undertakeCourt;
            }

            public void setUndertakeCourt(String undertakeCourt) {
                this.undertakeCourt = undertakeCourt;
            }

            public String getUndertakeCourtName() {
                return undertakeCourtName;
            }

            public void setUndertakeCourtName(String undertakeCourtName) {
                this.undertakeCourtName = undertakeCourtName;
            }

            public String getUndertaker() {
                return undertaker;
            }

            public void setUndertaker(String undertaker) {
                this.undertaker = undertaker;
            }

            public String getUndertakerName() {
                return undertakerName;
            }

            public void setUndertakerName(String undertakerName) {
                this.undertakerName = undertakerName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getSupervisorNumber() {
                return supervisorNumber;
            }

            public void setSupervisorNumber(String supervisorNumber) {
                this.supervisorNumber = supervisorNumber;
            }
        }
    }
}
