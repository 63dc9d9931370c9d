package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class ExecuteAttentionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        public static class RecordsBean {
            private String courtId;
            private String courtName;
            private String hasNew;
            private String time;
            private String isDel;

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

            public String getTime() {
                return time;
            }
            public void setTime(String time) {
                this.time = time;
            }

            public String getIsDel() {
                return isDel;
            }
            public void setIsDel(String isDel) {
                this.isDel = isDel;
            }
        }
    }
}
