/*
 * Holds a response whose data is a flat list of hierarchy entries. Each entry is a ContactNodeBean
 * plus an on-duty flag and a focus marker used when picking courts to follow.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 通讯录层级（ADDRESSLIST）：type 1 法院（grade 0 高院/1 中院/2 基层）、2 部门、3 人员；人员的 code 为用户 id
 */
public class MFContactsBean extends GetBaseBean {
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
         * A boolean here, while MContactsBean.DataBean keeps duty as a String, so the value needs
         * converting if copied between the two.
         */
        private boolean duty;
        /** 选择关注法院时：该法院已被关注为 "1" */
        private String isFocus;

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public boolean isDuty() {
            return duty;
        }

        public void setDuty(boolean duty) {
            this.duty = duty;
        }
    }
}
