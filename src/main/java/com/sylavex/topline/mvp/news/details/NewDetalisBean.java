/*
 * Detail response whose data is a single DataBean rather than a page. Every field is a String,
 * including the flags isWeChat, isLeaveMsg, deleted and status and the publishDate. Getters and
 * setters pass values through unchanged.
 */
package com.sylavex.topline.mvp.news.details;

import com.sylavex.topline.beans.ExecuteDataBean;

public class NewDetalisBean extends ExecuteDataBean<NewDetalisBean.DataBean> {

    /**
     * One article detail. Every field stays null when it is never set, so each read must handle
     * null.
     */
    public static class DataBean {
        private String id;
        /**
         * title, introduction and content are independent strings; nothing here derives the
         * introduction from the content.
         */
        private String title;
        private String content;
        private String introduction;
        /**
         * The cover is held as a single string with no checking of its form.
         */
        private String frontCoverImage;
        /**
         * isWeChat, isLeaveMsg, deleted and status are text flags. Compare them with equals
         * against the expected string, not with == or as booleans.
         */
        private String isWeChat;
        private String creatorName;
        /**
         * publishDate is a raw string with no parsing, so any date formatting or ordering must
         * parse it first.
         */
        private String publishDate;
        private String isLeaveMsg;
        private String deleted;
        private String status;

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

        public String getIntroduction() {
            return introduction;
        }
        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getFrontCoverImage() {
            return frontCoverImage;
        }
        public void setFrontCoverImage(String frontCoverImage) {
            this.frontCoverImage = frontCoverImage;
        }

        public String getIsWeChat() {
            return isWeChat;
        }
        public void setIsWeChat(String isWeChat) {
            this.isWeChat = isWeChat;
        }

        public String getCreatorName() {
            return creatorName;
        }
        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getPublishDate() {
            return publishDate;
        }
        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getIsLeaveMsg() {
            return isLeaveMsg;
        }
        public void setIsLeaveMsg(String isLeaveMsg) {
            this.isLeaveMsg = isLeaveMsg;
        }

        public String getDeleted() {
            return deleted;
        }
        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
