/*
 * Wraps a list of item records under data, on top of whatever ExecuteBaseBean supplies, and
 * describes each item through the nested DataBean. Both levels are plain holders. Every getter
 * returns the stored value as is, and every setter overwrites it with no checks, so null and empty
 * values pass straight through.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

import java.util.List;

public class HotBean extends ExecuteBaseBean {

    /**
     * Null until setData runs; getData hands back this same list, so changes a caller makes to it
     * show up in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item record. Unset String and Object fields stay null and unset int fields stay 0, so a
     * 0 cannot be told apart from a value never assigned.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String author;
        private String frontCoverImage;
        /**
         * Kept as a String rather than a number, so any counting or sorting on it needs a parse
         * first, and that parse fails on null or non-numeric text.
         */
        private String readCount;
        /**
         * top and isTopPosition are separate int fields with no link kept between them; setting
         * one leaves the other unchanged.
         */
        private int top;
        private int isTopPosition;
        /**
         * Typed Object, so whatever value is assigned comes back unchanged and a caller must check
         * its runtime type before casting; the same holds for prefix, isShowContentImg and
         * publishUserName.
         */
        private Object displayOrder;
        private Object prefix;
        private String publishDate;
        private String content;
        private Object isShowContentImg;
        private int type;
        private Object publishUserName;
        /**
         * A String flag, unlike the int flags above, so it must be compared as text.
         */
        private String isRead;
        private int newsTab;
        private String otherInformationType;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getFrontCoverImage() {
            return frontCoverImage;
        }

        public void setFrontCoverImage(String frontCoverImage) {
            this.frontCoverImage = frontCoverImage;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getIsTopPosition() {
            return isTopPosition;
        }

        public void setIsTopPosition(int isTopPosition) {
            this.isTopPosition = isTopPosition;
        }

        public Object getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(Object displayOrder) {
            this.displayOrder = displayOrder;
        }

        public Object getPrefix() {
            return prefix;
        }

        public void setPrefix(Object prefix) {
            this.prefix = prefix;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getIsShowContentImg() {
            return isShowContentImg;
        }

        public void setIsShowContentImg(Object isShowContentImg) {
            this.isShowContentImg = isShowContentImg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getPublishUserName() {
            return publishUserName;
        }

        public void setPublishUserName(Object publishUserName) {
            this.publishUserName = publishUserName;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public int getNewsTab() {
            return newsTab;
        }

        public void setNewsTab(int newsTab) {
            this.newsTab = newsTab;
        }

        public String getOtherInformationType() {
            return otherInformationType;
        }

        public void setOtherInformationType(String otherInformationType) {
            this.otherInformationType = otherInformationType;
        }
    }
}
