/*
 * Holds a list of courts, each an id paired with the fyjc string. data is declared here instead of
 * coming from GetDataBean, and it has a setter so code can fill it.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

public class GetParentCourtTypeBean extends GetBaseBean {
    /**
     * Null until it is set or read from a response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String fyjc;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getFyjc() {
            return fyjc;
        }
        public void setFyjc(String fyjc) {
            this.fyjc = fyjc;
        }
    }
}
