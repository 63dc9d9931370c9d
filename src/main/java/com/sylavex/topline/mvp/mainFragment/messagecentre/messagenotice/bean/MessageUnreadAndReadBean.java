package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 通知的已读/未读人员（READ_STATUS_LIST）
 */
public class MessageUnreadAndReadBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个接收人
     */
    public static class DataBean {
        private String userId;
        private String userName;
        private String courtName;
        private String readTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCourtName() {
            return courtName;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getReadTime() {
            return readTime;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

    }

}
