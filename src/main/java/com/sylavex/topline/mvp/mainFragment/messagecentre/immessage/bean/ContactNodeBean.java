/*
 * Carries one node of the contacts hierarchy as plain data. It adds a common-contact flag, a total
 * and an online count, and online and on-duty flags to the code and name it inherits.
 * MContactsBean and MFContactsBean extend it with their own duty field.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.beans.CodeNameBean;

/**
 * 通讯录层级中的一个法院、部门或人员（MContactsBean、MFContactsBean 共有的字段）
 */
public class ContactNodeBean extends CodeNameBean {
    private boolean commonUser;
    /**
     * Unset counts stay 0 and unset flags stay false, the Java defaults.
     */
    private int total;
    private int onlineCount;
    private boolean online;
    private boolean onduty;

    public boolean isCommonUser() {
        return commonUser;
    }

    public void setCommonUser(boolean commonUser) {
        this.commonUser = commonUser;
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
}
