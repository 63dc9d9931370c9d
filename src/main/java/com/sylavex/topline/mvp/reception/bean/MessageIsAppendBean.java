package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 是否可追加留言：isAppend 为 1 可追加；num/max 为今日次数与上限。
 */
public class MessageIsAppendBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int num;
        private int max;
        private int isAppend;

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

        public int getIsAppend() {
            return isAppend;
        }

        public void setIsAppend(int isAppend) {
            this.isAppend = isAppend;
        }
    }
}
