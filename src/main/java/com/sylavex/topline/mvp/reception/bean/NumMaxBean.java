/*
 * Response body whose data is a DataBean holding two ints, num and max; both stay 0 when the
 * parsed response omits them.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteDataBean;

/**
 * 今日已提交次数 num 与上限 max（data）；留言、执行线索、意见建议的次数接口共用。
 */
public class NumMaxBean extends ExecuteDataBean<NumMaxBean.DataBean> {

    /**
     * Nested so that the generic parameter of ExecuteDataBean can name it as the data type.
     */
    public static class DataBean {
        private int num;
        private int max;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
