package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 按姓名搜索通讯录人员（GET_EXPERTS）的分页结果
 */
public class BSearchExpertBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBeanX> {

        /**
         * 一个人员
         */
        public static class ListBeanX {
            private String id;
            private String name;
            private String courtName;
            private String officeName;
            private boolean online;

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

            public String getCourtName() {
                return courtName;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            public String getOfficeName() {
                return officeName;
            }

            public void setOfficeName(String officeName) {
                this.officeName = officeName;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

        }

    }

}
