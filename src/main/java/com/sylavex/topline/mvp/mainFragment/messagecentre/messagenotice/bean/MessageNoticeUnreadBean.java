/*
 * Models the unread-notice response: the outer bean adds one data object to GetBaseBean, and that
 * data carries two int counters plus two nested records, firstUnread and secondUnreadSize. The two
 * nested types repeat almost the same notice fields, but they are separate classes, so a value of
 * one cannot be assigned to the other and code filling both must copy field by field. All members
 * are plain stored values with no checks or derived results; unset objects stay null and unset
 * ints stay 0.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class MessageNoticeUnreadBean extends GetBaseBean {

    /**
     * Null until setData runs; callers must check it before reading any counter or nested record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps the counters and the two records side by side; no counter is computed from the records
     * or from another counter.
     */
    public static class DataBean {

        /**
         * unreadSize and msgUnreadSize are separate ints; no code here adds, compares or bounds
         * them, so either may be 0 or negative if set that way.
         */
        private int unreadSize;
        private FirstUnreadBean firstUnread;
        private int msgUnreadSize;
        /**
         * Despite its name, this member is a SecondUnreadSizeBean object, not a count; it stays
         * null when never set, so reading its fields needs a null check.
         */
        private SecondUnreadSizeBean secondUnreadSize;

        public int getUnreadSize() {
            return unreadSize;
        }

        public void setUnreadSize(int unreadSize) {
            this.unreadSize = unreadSize;
        }

        public FirstUnreadBean getFirstUnread() {
            return firstUnread;
        }

        public void setFirstUnread(FirstUnreadBean firstUnread) {
            this.firstUnread = firstUnread;
        }

        public int getMsgUnreadSize() {
            return msgUnreadSize;
        }

        public void setMsgUnreadSize(int msgUnreadSize) {
            this.msgUnreadSize = msgUnreadSize;
        }

        public SecondUnreadSizeBean getSecondUnreadSize() {
            return secondUnreadSize;
        }

        public void setSecondUnreadSize(SecondUnreadSizeBean secondUnreadSize) {
            this.secondUnreadSize = secondUnreadSize;
        }

        /**
         * Record held in firstUnread; compared with SecondUnreadSizeBean it has emnReceiveTime and
         * lacks fKey, and the remaining fields match in name and type.
         */
        public static class FirstUnreadBean {

            private String delFlag;
            private String emnContent;
            /**
             * emnId, emnReceiveStatus and emnReceiveTime are all Strings, so any status or time
             * comparison is a text comparison, not a numeric or date one.
             */
            private String emnId;
            private String emnReceiveStatus;
            private String emnReceiveTime;
            private String emnTheme;
            private String emnTime;
            private String emnUser;
            private String isEmnUser;
            /**
             * msgType, read and unread are ints defaulting to 0, so an unset value cannot be told
             * apart from an explicit 0.
             */
            private int msgType;
            private int read;
            private int unread;

            public String getEmnContent() {
                return emnContent;
            }

            public void setEmnContent(String emnContent) {
                this.emnContent = emnContent;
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

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public String getEmnId() {
                return emnId;
            }

            public void setEmnId(String emnId) {
                this.emnId = emnId;
            }

            public String getEmnReceiveStatus() {
                return emnReceiveStatus;
            }

            public void setEmnReceiveStatus(String emnReceiveStatus) {
                this.emnReceiveStatus = emnReceiveStatus;
            }

            public String getEmnReceiveTime() {
                return emnReceiveTime;
            }

            public void setEmnReceiveTime(String emnReceiveTime) {
                this.emnReceiveTime = emnReceiveTime;
            }
        }

        /**
         * Record held in secondUnreadSize; it has the same fields as FirstUnreadBean except that
         * fKey takes the place of emnReceiveTime.
         */
        public static class SecondUnreadSizeBean {

            private String delFlag;
            private String emnContent;
            private String emnId;
            private String emnReceiveStatus;
            private String emnTheme;
            private String emnTime;
            private String emnUser;
            /**
             * The only field here with no emn prefix and no counterpart in FirstUnreadBean; its
             * accessors are named getFKey and setFKey, with a capital F.
             */
            private String fKey;
            private String isEmnUser;
            /**
             * As in FirstUnreadBean, msgType, read and unread default to 0 and carry no range
             * checks.
             */
            private int msgType;
            private int read;
            private int unread;

            public String getEmnContent() {
                return emnContent;
            }

            public void setEmnContent(String emnContent) {
                this.emnContent = emnContent;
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

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public String getFKey() {
                return fKey;
            }

            public void setFKey(String fKey) {
                this.fKey = fKey;
            }

            public String getEmnId() {
                return emnId;
            }

            public void setEmnId(String emnId) {
                this.emnId = emnId;
            }

            public String getEmnReceiveStatus() {
                return emnReceiveStatus;
            }

            public void setEmnReceiveStatus(String emnReceiveStatus) {
                this.emnReceiveStatus = emnReceiveStatus;
            }
        }
    }
}
