/*
 * Holds the detail payload of one notice response: the outer bean adds a single data object to
 * what GetBaseBean carries, and the nested DataBean keeps the notice's text fields and its read,
 * unread and total counts. Nothing here validates or converts values; every field is stored and
 * returned exactly as set, so callers must handle nulls and zeros themselves.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * @Description: 消息通告详情
 */
public class MessageNoticeDetailBean extends GetBaseBean {

    /**
     * Stays null until setData is called, so readers of getData must check for null before
     * touching any notice field.
     */
    private MessageNoticeDetailBean.DataBean data;

    public MessageNoticeDetailBean.DataBean getData() {
        return data;
    }

    public void setData(MessageNoticeDetailBean.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created without an outer instance; a field that is never
     * set keeps the Java default, null for each String and 0 for each int.
     */
    public static class DataBean {

        /**
         * Kept as a String rather than a boolean, so checks against it must be string comparisons;
         * the same holds for isEmnUser.
         */
        private String delFlag;
        private String emnContent;
        private String emnFile;
        private String emnTheme;
        private String emnTime;
        private String emnUser;
        private String emnUserId;
        private String id;
        private String isEmnUser;
        /**
         * read, total and unread are independent ints; nothing here keeps read plus unread equal
         * to total, so a caller that relies on that must check it.
         */
        private int read;
        private String receiveNames;
        private int total;
        private int unread;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmnContent() {
            return emnContent;
        }

        public void setEmnContent(String emnContent) {
            this.emnContent = emnContent;
        }

        public String getEmnUserId() {
            return emnUserId;
        }

        public void setEmnUserId(String emnUserId) {
            this.emnUserId = emnUserId;
        }

        public String getEmnTime() {
            return emnTime;
        }

        public void setEmnTime(String emnTime) {
            this.emnTime = emnTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public String getEmnFile() {
            return emnFile;
        }

        public void setEmnFile(String emnFile) {
            this.emnFile = emnFile;
        }

        public String getReceiveNames() {
            return receiveNames;
        }

        public void setReceiveNames(String receiveNames) {
            this.receiveNames = receiveNames;
        }

        public String getEmnTheme() {
            return emnTheme;
        }

        public void setEmnTheme(String emnTheme) {
            this.emnTheme = emnTheme;
        }

        public String getEmnUser() {
            return emnUser;
        }

        public void setEmnUser(String emnUser) {
            this.emnUser = emnUser;
        }

        public String getIsEmnUser() {
            return isEmnUser;
        }

        public void setIsEmnUser(String isEmnUser) {
            this.isEmnUser = isEmnUser;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
