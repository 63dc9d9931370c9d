package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 系统消息详情（GET_MESSAGE_DETAIL）：预约会议
 */
public class SystemMessageDetailBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 会议：state 为会议列表的状态页
     */
    public static class DataBean {
        private String conferencename;
        private String starttime;
        private String endtime;
        private String invitedusers;
        private String state;

        public String getConferencename() {
            return conferencename;
        }

        public void setConferencename(String conferencename) {
            this.conferencename = conferencename;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getInvitedusers() {
            return invitedusers;
        }

        public void setInvitedusers(String invitedusers) {
            this.invitedusers = invitedusers;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

    }

}
