package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

public class NewLeaveMessageBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private String pages;
        private String current;

        public List<RecordsBean> getRecords() {
            return records;
        }
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getPages() {
            return pages;
        }
        public void setPages(String pages) {
            this.pages = pages;
        }

        public String getCurrent() {
            return current;
        }
        public void setCurrent(String current) {
            this.current = current;
        }

        public static class RecordsBean {
            private String id;
            private String content;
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
