package com.sylavex.topline.mvp.court.casetree.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 法院列表（GET_COURTLIST）：id 为空时是最高一级法院，否则是该法院的下级法院。
 */
public class NewCourtBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
