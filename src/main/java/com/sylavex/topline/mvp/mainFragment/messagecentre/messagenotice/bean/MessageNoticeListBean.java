package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 通知公告列表（NOTICE_MESSAGE_GETLIST）：emnReceiveStatus "0" 为未读
 */
public class MessageNoticeListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页：pageIndex 当前页，last 末页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一条通知
         */
        public static class ListBean {
            private String emnId;
            private String emnTheme;
            private String emnContent;
            private String emnTime;
            private String emnUser;
            private String emnReceiveStatus;
            private String emnType;

            public String getEmnId() {
                return emnId;
            }

            public void setEmnId(String emnId) {
                this.emnId = emnId;
            }

            public String getEmnTheme() {
                return emnTheme;
            }

            public void setEmnTheme(String emnTheme) {
                this.emnTheme = emnTheme;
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
