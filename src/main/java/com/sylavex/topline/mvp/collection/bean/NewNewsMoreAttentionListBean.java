package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;
import java.util.List;

public class NewNewsMoreAttentionListBean extends ExecuteBaseBean {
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
            private List<NewsListBean> newsList;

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

            public List<NewsListBean> getNewsList() {
                return newsList;
            }
            public void setNewsList(List<NewsListBean> newsList) {
                this.newsList = newsList;
            }

            /** 与 NewNewsMoreListBean 的一条新闻同形。 */
            public static class NewsListBean extends NewNewsMoreListBean.DataBean.RecordsBean {
            }
        }
    }
}
