/*
 * Response whose data is a plain list of court rows rather than a page. Each row adds a hasNew
 * string and a local showMore flag to CourtIdNameBean.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import java.util.List;

public class ExecuteAttentionRownumListBean extends ExecuteDataBean<List<ExecuteAttentionRownumListBean.DataBean>> {

    public static class DataBean extends CourtIdNameBean {
        private String hasNew;
        /**
         * A primitive boolean, so it starts as false and changes only through setShowMore.
         */
        private boolean showMore;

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
