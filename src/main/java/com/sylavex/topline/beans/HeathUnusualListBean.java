package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 健康异常人员名单：姓名、所在法院、省份、异常情况。
 */
public class HeathUnusualListBean extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String officeName;
        private String province;
        private String unusual;

        public String getName() {
            return name;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getProvince() {
            return province;
        }

        public String getUnusual() {
            return unusual;
        }
    }
}
