/*
 * Models a page of collected news. The paging fields come from RecordsPageBean, and each record is
 * a NewsItemBean plus newsId, introduction and isWeChat.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class NewMyCollectionListBean extends ExecuteBaseBean {
    /**
     * Null until it is set or filled from a response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        public static class RecordsBean extends NewsItemBean {
            /**
             * Stored beside the inherited id; the two are independent fields and neither is
             * derived from the other.
             */
            private String newsId;
            private String introduction;
            /**
             * A string flag, not a boolean; no value is checked here.
             */
            private String isWeChat;

            public String getNewsId() {
                return newsId;
            }
            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getIntroduction() {
                return introduction;
            }
            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getIsWeChat() {
                return isWeChat;
            }
            public void setIsWeChat(String isWeChat) {
                this.isWeChat = isWeChat;
            }
        }
    }
}
