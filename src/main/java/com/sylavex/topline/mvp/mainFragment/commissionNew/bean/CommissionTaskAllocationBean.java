/*
 * Holds a commission id with a list of user entries, each pairing a userId with a wtrType string,
 * and only stores and returns what it is given.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import java.util.List;

public class CommissionTaskAllocationBean {
    private String id;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<EntrustUserListBean> entrustUserList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EntrustUserListBean> getEntrustUserList() {
        return entrustUserList;
    }

    public void setEntrustUserList(List<EntrustUserListBean> entrustUserList) {
        this.entrustUserList = entrustUserList;
    }

    public static class EntrustUserListBean {
        private String userId;
        private String wtrType;

        public String getWtrType() {
            return wtrType;
        }

        public void setWtrType(String wtrType) {
            this.wtrType = wtrType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
