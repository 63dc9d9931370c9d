/*
 * Response wrapper for a paged list of messages. It has its own data field over ExecuteBaseBean,
 * and its DataBean inherits paging from RecordsPageBean. Rows mix string fields with two int
 * counters.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class NewLeaveMessageBean extends ExecuteBaseBean {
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
         * One message row. id, content, photo and userName are strings that stay null when never
         * set.
         */
        public static class RecordsBean {
            private String id;
            private String content;
            /**
             * flag and likes are primitive ints, so both are 0 when absent. A likes value of 0
             * cannot be told apart from a missing one.
             */
            private int flag;
            private int likes;
            private String photo;
            private String userName;

            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }
            public void setContent(String content) {
                this.content = content;
            }

            public int getFlag() {
                return flag;
            }
            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getLikes() {
                return likes;
            }
            public void setLikes(int likes) {
                this.likes = likes;
            }

            public String getPhoto() {
                return photo;
            }
            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUserName() {
                return userName;
            }
            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
