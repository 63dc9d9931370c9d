/*
 * Response whose data is a list of DataBean rows. DataBean has only getters and also serves as the
 * base row type in HeathUnusualListBean.
 */
package com.sylavex.topline.beans;


import java.util.List;

/**
 * 确诊人员名单：姓名、所在法院、省份。
 */
public class HealthConfirmedListBean extends GetDataBean<List<HealthConfirmedListBean.DataBean>> {

    public static class DataBean {
        private String name;
        private String officeName;
        private String province;

        public String getName() {
            return name;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getProvince() {
            return province;
        }
    }
}
