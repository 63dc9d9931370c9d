/*
 * Paged news list on the ExecuteBaseBean base. DataBean takes its paging from RecordsPageBean.
 * RecordsBean extends NewsItemBean with a court name and focus id and also serves as the item base
 * for the attention and court-grouped news lists.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

public class NewNewsMoreListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /** 一条新闻及其法院（nameCourt）和关注记录（focusId）。 */
        public static class RecordsBean extends NewsItemBean {
            private String nameCourt;
            /**
             * Plain string; nothing in this class derives a following state from it.
             */
            private String focusId;

            public String getNameCourt() {
                return nameCourt;
            }
            public void setNameCourt(String nameCourt) {
                this.nameCourt = nameCourt;
            }

            public String getFocusId() {
                return focusId;
            }
            public void setFocusId(String focusId) {
                this.focusId = focusId;
            }
        }
    }
}
