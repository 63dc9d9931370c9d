/*
 * Response whose data is one page of report records. DataBean carries the page number, the last
 * page number and the list of ListData rows.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 我的健康上报记录（分页）：每条为上报日期和状态（status 为空表示未上报）。
 */
public class HealthReportBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int pageIndex;
        /** 最后一页的页码 */
        private int last;
        /**
         * Rows for this page, in the order received; null if no list was filled in.
         */
        private List<ListData> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getLast() {
            return last;
        }

        public List<ListData> getList() {
            return list;
        }
    }

    public static class ListData {
        /** 上报记录主键；今日未上报的占位行没有 */
        private String id;
        /**
         * Only the date and status have setters, so a row built in code carries no id.
         */
        private String exhDatetime;
        private String status;

        public String getId() {
            return id;
        }

        public String getExhDatetime() {
            return exhDatetime;
        }

        public void setExhDatetime(String exhDatetime) {
            this.exhDatetime = exhDatetime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
