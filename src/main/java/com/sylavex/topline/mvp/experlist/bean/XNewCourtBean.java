/*
 * Holds one level of the meeting member tree. data carries paging fields and a list of items, each
 * a court or a person. The items reuse the address book item fields.
 */
package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ListPageBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNewCourtBean;

/**
 * 选择会议人员的层级（GET_USER_TREE_BY_ID_FOR_APP）：type "1" 为人员，否则为法院，grade 1/2/3 为高院/中院/基层；
 * 人员的 id 为用户 id，courtcode 为所在法院
 */
public class XNewCourtBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一层
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一个法院或人员（同通讯录的层级，另有 loginName）
         */
        public static class ListBean extends BNewCourtBean.DataBean.ListBean {
            /**
             * The only field added to the address book item.
             */
            private String loginName;

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }
        }
    }
}
