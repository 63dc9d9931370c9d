/*
 * Response carrying a list of channel rows, each holding id, tabId and tabName strings.
 * NewUpdateFunBean reuses this exact shape by extending it.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

public class NewAllChannel extends ExecuteBaseBean {
    /**
     * Stays null until set; an empty list and a null list are different states for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Carries two distinct identifiers, id and tabId. Keep them apart when turning rows into
     * Channel objects.
     */
    public static class DataBean {
        private String id;
        private String tabId;
        private String tabName;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getTabId() {
            return tabId;
        }
        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public String getTabName() {
            return tabName;
        }
        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
