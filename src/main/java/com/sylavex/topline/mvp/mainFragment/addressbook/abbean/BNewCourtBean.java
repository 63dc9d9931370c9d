/*
 * Maps one level of the address book hierarchy as a paged list response. Each entry adds a grade,
 * a type, a court code and an online flag to the id and name it inherits. Courts and people arrive
 * mixed in the same list, and callers tell them apart by the fyry field rather than by separate
 * lists.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 通讯录层级（GET_USER_TREE_BY_ID_FOR_APP）：fyry 为层级类型（法院或人员），人员的 id 为用户 id
 */
public class BNewCourtBean extends GetDataBean<BNewCourtBean.DataBean> {

    /**
     * 一层
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一个法院或人员
         */
        public static class ListBean extends IdNameBean {
            /**
             * Kept as a string; no range or values are checked here.
             */
            private String grade;
            /**
             * Read by callers to decide whether an entry becomes a court row or a person row.
             */
            private String fyry;
            private String type;
            private String courtcode;
            /**
             * A primitive, so it reads false unless the response sets it.
             */
            private boolean online;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFyry() {
                return fyry;
            }

            public void setFyry(String fyry) {
                this.fyry = fyry;
            }

            public String getCourtcode() {
                return courtcode;
            }

            public void setCourtcode(String courtcode) {
                this.courtcode = courtcode;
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
