/*
 * Pages of followed courts. Each record is a court, with id and name from CourtIdNameBean, holding
 * its own news list. The news items share the NewNewsMoreListBean record fields.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.RecordsPageBean;
import java.util.List;

public class NewNewsMoreAttentionListBean extends ExecuteDataBean<NewNewsMoreAttentionListBean.DataBean> {

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        public static class RecordsBean extends CourtIdNameBean {
            /**
             * Gives two nested levels under data: the records, then the news inside each record.
             */
            private List<NewsListBean> newsList;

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
