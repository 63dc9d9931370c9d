/*
 * Holds a response whose data is a flat list of hierarchy entries, each a ContactNodeBean plus a
 * duty string.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 通讯录/常用联系人层级（ADDRESSLIST、GET_COMMON_USER_TREE），字段同 MFContactsBean
 */
public class MContactsBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个法院、部门或人员
     */
    public static class DataBean extends ContactNodeBean {
        /**
         * Kept as a String here, whereas MFContactsBean.DataBean keeps duty as a boolean.
         */
        private String duty;

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }
    }
}
