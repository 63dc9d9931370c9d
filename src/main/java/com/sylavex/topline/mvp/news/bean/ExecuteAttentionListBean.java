/*
 * Response for a paged attention list. Each row extends CourtIdNameBean and adds three string
 * fields, and the page comes from RecordsPageBean through ExecuteDataBean's data.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class ExecuteAttentionListBean extends ExecuteDataBean<ExecuteAttentionListBean.DataBean> {

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * Gets its court id and name from CourtIdNameBean, and adds hasNew, time and isDel as
         * strings.
         */
        public static class RecordsBean extends CourtIdNameBean {
            /**
             * hasNew and isDel are text rather than booleans, so flag checks must compare strings
             * with equals.
             */
            private String hasNew;
            private String time;
            private String isDel;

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
