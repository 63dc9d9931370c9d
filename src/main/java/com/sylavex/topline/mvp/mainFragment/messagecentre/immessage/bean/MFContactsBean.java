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
    public static class DataBean {
        private boolean commonUser;
        private String code;
        private String name;
        private int type;
        private String grade;
        private int total;
        private int onlineCount;
        private boolean online;
        private boolean onduty;
        private boolean duty;
        /** 选择关注法院时：该法院已被关注为 "1" */
        private String isFocus;

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public boolean isCommonUser() {
            return commonUser;
        }

        public void setCommonUser(boolean commonUser) {
            this.commonUser = commonUser;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isOnduty() {
            return onduty;
        }

        public void setOnduty(boolean onduty) {
            this.onduty = onduty;
        }

        public boolean isDuty() {
            return duty;
        }

        public void setDuty(boolean duty) {
            this.duty = duty;
        }

    }

}
