package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 通知公告列表（NOTICE_MESSAGE_GETLIST）：emnReceiveStatus "0" 为未读
 */
public class MessageNoticeListBean extends GetDataBean<MessageNoticeListBean.DataBean> {

    /**
     * 一页：pageIndex 当前页，last 末页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一条通知（推送的 emnId、emnTheme、emnContent 之外还有时间、发送人、已读状态、类型）
         */
        public static class ListBean extends MessageNoticePushBean {
            private String emnTime;
            private String emnUser;
            private String emnReceiveStatus;
            private String emnType;

            public String getEmnTime() {
                return emnTime;
            }

            public void setEmnTime(String emnTime) {
                this.emnTime = emnTime;
            }

            public String getEmnUser() {
                return emnUser;
            }

            public void setEmnUser(String emnUser) {
                this.emnUser = emnUser;
            }

            public String getEmnReceiveStatus() {
                return emnReceiveStatus;
            }

            public void setEmnReceiveStatus(String emnReceiveStatus) {
                this.emnReceiveStatus = emnReceiveStatus;
            }

            public String getEmnType() {
                return emnType;
            }

            public void setEmnType(String emnType) {
                this.emnType = emnType;
            }

        }

    }

}
