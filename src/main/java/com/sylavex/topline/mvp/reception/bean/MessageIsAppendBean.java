/*
 * ExecuteDataBean is typed with a DataBean that inherits the fields of NumMaxBean.DataBean and
 * adds isAppend.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteDataBean;

/**
 * 是否可追加留言：isAppend 为 1 可追加；num/max 为今日次数与上限。
 */
public class MessageIsAppendBean extends ExecuteDataBean<MessageIsAppendBean.DataBean> {

    public static class DataBean extends NumMaxBean.DataBean {
        /**
         * An int, so an absent value reads as 0, the cannot-append case.
         */
        private int isAppend;

        public int getIsAppend() {
            return isAppend;
        }

        public void setIsAppend(int isAppend) {
            this.isAppend = isAppend;
        }
    }
}
