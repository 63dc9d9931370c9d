/*
 * Holds a privacy-settings response whose data carries the same closeMail and closeMobile text
 * flags as UserContactBean.DataBean, without any contact details.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 隐私设置（GET_PRIVACY）："1" 隐藏，"0" 公开。
 */
public class UserSetingBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both flags are null until set, which is neither the hide value nor the show value.
         */
        private String closeMail;
        private String closeMobile;

        public String getCloseMail() { return closeMail; }

        public void setCloseMail(String closeMail) { this.closeMail = closeMail; }

        public String getCloseMobile() { return closeMobile; }

        public void setCloseMobile(String closeMobile) { this.closeMobile = closeMobile; }
    }
}
