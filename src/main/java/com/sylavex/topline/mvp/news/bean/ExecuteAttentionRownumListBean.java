package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

public class ExecuteAttentionRownumListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String courtId;
        private String courtName;
        private String hasNew;
        private boolean showMore;

        public String getCourtId() {
            return courtId;
        }
        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getCourtName() {
            return courtName;
        }
        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getHasNew() {
            return hasNew;
        }
        public void setHasNew(String hasNew) {
            this.hasNew = hasNew;
        }

        public boolean isShowMore() {
            return showMore;
        }
        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }
    }
}
