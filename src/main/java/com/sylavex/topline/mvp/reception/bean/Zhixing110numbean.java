/*
 * Wraps three int counters, entranceNum, agendaNum and completedNum, in a DataBean under a single
 * data field and extends ExecuteBaseBean; nothing here relates the three or keeps them
 * non-negative.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

public class Zhixing110numbean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive ints default to 0, so a counter that was never set reads as 0, the same as an
         * explicit zero.
         */
        private int entranceNum;
        private int agendaNum;
        private int completedNum;

        public int getEntranceNum() {
            return entranceNum;
        }

        public void setEntranceNum(int entranceNum) {
            this.entranceNum = entranceNum;
        }

        public int getAgendaNum() {
            return agendaNum;
        }

        public void setAgendaNum(int agendaNum) {
            this.agendaNum = agendaNum;
        }

        public int getCompletedNum() {
            return completedNum;
        }

        public void setCompletedNum(int completedNum) {
            this.completedNum = completedNum;
        }
    }
}
