/*
 * Holds a response whose data is a list of news items; each DataBean reuses NewsItemBean's fields
 * and adds none.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

public class NewsRecommendTopListBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends NewsItemBean {
    }
}
