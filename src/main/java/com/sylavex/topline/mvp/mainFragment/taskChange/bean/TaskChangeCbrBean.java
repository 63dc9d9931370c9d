/*
 * Response listing staff to choose an undertaker from; GetDataBean, typed with DataBean, carries
 * the payload whose list holds IdNameBean entries.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import java.util.List;

/**
 * 本院执行人员（GET_MYCOMPANY_EXECUTEUSER），供选择承办人。
 */
public class TaskChangeCbrBean extends GetDataBean<TaskChangeCbrBean.DataBean> {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This is an empty subclass that adds nothing to IdNameBean.
         */
        public static class ListBean extends IdNameBean {
        }
    }
}
