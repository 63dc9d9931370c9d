/*
 * Response for a paged list of notices. Unlike AttentionCaseBean, it gets its data field from
 * ExecuteDataBean's type parameter instead of declaring one. The page and its record list come
 * from RecordsPageBean.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class AttentionNoticeBean extends ExecuteDataBean<AttentionNoticeBean.DataBean> {

    /**
     * Declares no fields; all paging state and the RecordsBean list are inherited from
     * RecordsPageBean.
     */
    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * One notice row. Every field is a String that stays null until set, including the times
         * and the registered flag.
         */
        public static class RecordsBean {
            private String id;
            private String title;
            private String content;
            private String address;
            /**
             * activityTime and createTime are kept as raw strings with no parsing, so any ordering
             * by time must parse them first.
             */
            private String activityTime;
            private String createTime;
            /**
             * A String rather than a boolean, so checks must compare its text with equals.
             */
            private String registered;

            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }
            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }
            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }
            public void setAddress(String address) {
                this.address = address;
            }

            public String getActivityTime() {
                return activityTime;
            }
            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getCreateTime() {
                return createTime;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRegistered() {
                return registered;
            }
            public void setRegistered(String registered) {
                this.registered = registered;
            }
        }
    }
}
