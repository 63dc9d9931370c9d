/*
 * Wraps an ArrayList of userTabs entries, each with a tab id, an order number and a tab type.
 * getData returns the stored list itself, so a caller's edits change this bean.
 */
package com.sylavex.topline.mvp.news.bean;

import java.util.ArrayList;

public class SelectedTabBean {

    private ArrayList<userTabs> data;

    public ArrayList<userTabs> getData() {
        return data;
    }

    public void setData(ArrayList<userTabs> data) {
        this.data = data;
    }

    public static class userTabs {

        private String tabId;
        /**
         * orderNum is only stored; this class never sorts by it, so list order stays as assigned.
         */
        private int orderNum;
        private String tabType;

        public String getTabId() {
            return tabId;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getTabType() {
            return tabType;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }
    }
}
