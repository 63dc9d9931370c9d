/*
 * Tab list on the ExecuteBaseBean response base. Each tab is keyed by courtId and name and carries
 * no colours, unlike CourtNewsTabBean.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

public class NewCourtNewsTabBean extends ExecuteBaseBean {
    /**
     * Tabs in response order; getData returns this stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String courtId;
        private String name;

        public String getCourtId() {
            return courtId;
        }
        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
}
