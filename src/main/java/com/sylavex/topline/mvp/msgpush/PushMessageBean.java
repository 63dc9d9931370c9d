/*
 * Response shape for a case's push records: a GetDataBean typed with a list of DataBean. Each
 * DataBean takes its case fields from CaseAnhaoBean and adds the record key, content, attachment,
 * creation time, sender name and the receiving parties. The same DataBean is filled in and posted
 * when a push is sent. Every member is a plain getter or setter with no checks, so any field may
 * be null.
 */
package com.sylavex.topline.mvp.msgpush;

import com.sylavex.topline.beans.CaseAnhaoBean;
import com.sylavex.topline.beans.GetDataBean;
import java.util.List;

/**
 * 案件推送记录（GETRECORDBYAJBS）；发送推送（SENDMESSAGEBYFR）时 DataBean 作为请求体
 */
public class PushMessageBean extends GetDataBean<List<PushMessageBean.DataBean>> {

    /**
     * 一条推送：案件、内容、附件、发送人和接收的当事人
     */
    public static class DataBean extends CaseAnhaoBean {
        /**
         * Key of the push record, kept as a string.
         */
        private String pkRecord;
        private String content;
        private String attachment;
        /**
         * Creation time is kept as the string received, not parsed into a date.
         */
        private String createtime;
        private String createmanName;
        /**
         * Receiving parties; stays null unless set, so callers iterate it only after a null check.
         */
        private List<UserListBean> userList;

        public String getPkRecord() {
            return pkRecord;
        }

        public void setPkRecord(String pkRecord) {
            this.pkRecord = pkRecord;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatemanName() {
            return createmanName;
        }

        public void setCreatemanName(String createmanName) {
            this.createmanName = createmanName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * 接收推送的当事人
         */
        public static class UserListBean {
            /**
             * Party name, legal standing, ID number and mobile number, all kept as plain strings
             * with no format checks.
             */
            private String mingcheng;
            private String falvdiwei;
            private String zhengjianhaoma;
            private String shoujihaoma;

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public String getFalvdiwei() {
                return falvdiwei;
            }

            public void setFalvdiwei(String falvdiwei) {
                this.falvdiwei = falvdiwei;
            }

            public String getZhengjianhaoma() {
                return zhengjianhaoma;
            }

            public void setZhengjianhaoma(String zhengjianhaoma) {
                this.zhengjianhaoma = zhengjianhaoma;
            }

            public String getShoujihaoma() {
                return shoujihaoma;
            }

            public void setShoujihaoma(String shoujihaoma) {
                this.shoujihaoma = shoujihaoma;
            }

        }

    }

}
