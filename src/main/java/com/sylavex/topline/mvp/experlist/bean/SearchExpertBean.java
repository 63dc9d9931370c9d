/*
 * Holds one page of a name search for meeting members. data carries the paging fields and a list
 * of courts, and each court lists its matching people as ListBean. The people carry server fields
 * (loginName, online) plus two local flags that a screen sets to track its choices.
 */
package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import com.sylavex.topline.beans.ListPageBean;
import java.util.List;

/**
 * 按姓名搜索会议人员（GET_EXPERTS）的分页结果：按法院分组，每组列出人员
 */
public class SearchExpertBean extends GetDataBean<SearchExpertBean.DataBean> {

    /**
     * 一页：pageIndex 当前页，last 末页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBeanX> {

        /**
         * 一个法院及其中匹配的人员
         */
        public static class ListBeanX extends CourtIdNameBean {
            /**
             * Stays null unless it is set, so code that reads a court must check it before
             * iterating.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * 一个人员；selected 与 canChecked 只在本地用（已在会议人员中的不能再选）
             */
            public static class ListBean extends IdNameBean {
                private String loginName;
                private boolean online;
                /**
                 * Starts false; nothing in this class changes it.
                 */
                private boolean selected;
                /**
                 * Starts true, so every person can be chosen until a caller clears it.
                 */
                private boolean canChecked = true;

                public String getLoginName() {
                    return loginName;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public boolean isOnline() {
                    return online;
                }

                public void setOnline(boolean online) {
                    this.online = online;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public boolean isCanChecked() {
                    return canChecked;
                }

                public void setCanChecked(boolean canChecked) {
                    this.canChecked = canChecked;
                }
            }
        }
    }
}
