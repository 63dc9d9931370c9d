/*
 * Paged news list on the GetBaseBean base. ListPageBean supplies the paging, and ListBean adds
 * nothing to NewsItemBean, which lets NewsCourtPageNewsListBean reuse the same shape.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ListPageBean;

public class NewsMoreListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        public static class ListBean extends NewsItemBean {
        }
    }
}
