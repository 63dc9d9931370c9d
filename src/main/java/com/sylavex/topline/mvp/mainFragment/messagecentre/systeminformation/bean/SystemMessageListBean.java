package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 系统消息列表（NOTICE_MESSAGE_GETLIST，msgType 1 预约会议、4 执行督办）
 */
public class SystemMessageListBean extends GetDataBean<SystemMessageListBean.DataBean> {

    /**
     * 一页：pageIndex 当前页，last 末页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一条系统消息；fKey 为关联业务（会议、督办）的 id
         */
        public static class ListBean {
            private String emnId;
            private String fKey;
            private int msgType;
            private String emnContent;
            private String emnTime;
            private String emnReceiveStatus;

            public String getEmnId() {
                return emnId;
            }

            public void setEmnId(String emnId) {
                this.emnId = emnId;
            }

            public String getFKey() {
                return fKey;
            }

            public void setFKey(String fKey) {
                this.fKey = fKey;
            }

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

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

            public String getEmnReceiveStatus() {
                return emnReceiveStatus;
            }

            public void setEmnReceiveStatus(String emnReceiveStatus) {
                this.emnReceiveStatus = emnReceiveStatus;
            }

        }

    }

}
