/*
 * Maps one page of name search results over address book people. Each result adds a court name, an
 * office name and an online flag to the id and name it inherits. BExpertListAdapter renders these
 * results directly, one row per result.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 按姓名搜索通讯录人员（GET_EXPERTS）的分页结果
 */
public class BSearchExpertBean extends GetDataBean<BSearchExpertBean.DataBean> {

    /**
     * 一页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBeanX> {

        /**
         * 一个人员
         */
        public static class ListBeanX extends IdNameBean {
            /**
             * BExpertListAdapter shows this before officeName, with a hyphen between them, in one
             * text field.
             */
            private String courtName;
            private String officeName;
            /**
             * A primitive that reads false unless set. BExpertListAdapter uses it to choose
             * between the online and the offline user icon.
             */
            private boolean online;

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
