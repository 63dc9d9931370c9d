/*
 * Groups news by court. data holds a list of courts, each a CourtIdNameBean with listNews. Every
 * news item reuses the NewNewsMoreListBean record fields and adds two tab fields. Unlike the paged
 * beans, DataBean has no paging, only the list.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.GetDataBean;
import java.util.List;

public class NewsCourtNewsListBean extends GetDataBean<NewsCourtNewsListBean.DataBean> {

    public static class DataBean {
        /**
         * One entry per court, in response order.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends CourtIdNameBean {
            /**
             * The news of this court only; each court carries its own list.
             */
            private List<ListNewsBean> listNews;

            public List<ListNewsBean> getListNews() {
                return listNews;
            }
            public void setListNews(List<ListNewsBean> listNews) {
                this.listNews = listNews;
            }

            public static class ListNewsBean extends NewNewsMoreListBean.DataBean.RecordsBean {
                /**
                 * newsTab and newsTabTitle are two separate strings, and nothing here keeps them
                 * in step.
                 */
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
