package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

public class NewsCourtNewsListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String courtId;
            private String courtName;
            private List<ListNewsBean> listNews;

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

            public List<ListNewsBean> getListNews() {
                return listNews;
            }
            public void setListNews(List<ListNewsBean> listNews) {
                this.listNews = listNews;
            }

            public static class ListNewsBean extends NewNewsMoreListBean.DataBean.RecordsBean {
                private String newsTab;
                private String newsTabTitle;

                public String getNewsTab() {
                    return newsTab;
                }
                public void setNewsTab(String newsTab) {
                    this.newsTab = newsTab;
                }

                public String getNewsTabTitle() {
                    return newsTabTitle;
                }
                public void setNewsTabTitle(String newsTabTitle) {
                    this.newsTabTitle = newsTabTitle;
                }
            }
        }
    }
}
