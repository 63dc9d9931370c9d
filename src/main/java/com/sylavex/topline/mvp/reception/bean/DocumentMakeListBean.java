/*
 * Wraps one page of tree entries. The outer bean adds a single data field to ExecuteBaseBean, and
 * DataBean takes its paging from RecordsPageBean with RecordsBean as the type argument. Each
 * record carries an id and a pid string alongside its title, url and two flags, so callers can
 * relate entries to one another.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

/**
 * 文书目录/模板分页列表；isEnd 为 1 的是模板，其余为下级目录。
 */
public class DocumentMakeListBean extends ExecuteBaseBean {
    /**
     * Stays null until setData runs, so a reply without it leaves getData() returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        public static class RecordsBean {
            private String id;
            private String pid;
            private String title;
            private String url;
            /**
             * Held as a String, unlike isEnd, so any check on it compares text rather than
             * numbers.
             */
            private String isMakable;
            /**
             * An int, so a record that never received a value reads as 0, which is not 1 and so
             * falls in the non-template case.
             */
            private int isEnd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIsMakable() {
                return isMakable;
            }

            public void setIsMakable(String isMakable) {
                this.isMakable = isMakable;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }
        }
    }
}
