/*
 * Response with the task unread counts, one int per list. GetBaseBean holds the common response
 * fields, and data holds the four counts.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 任务未读数（COUNTUNREAD）：待分配 wait、待办理 todo、已完成 done、我发起 create。
 */
public class TaskUnRead extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain ints, so any count never set reads as 0 rather than as unknown.
         */
        private int wait;
        private int todo;
        private int done;
        /**
         * This is the value that EventTaskUnRead carries as wfqCount, the one count that event
         * adds to UnReadBean.DataBean.
         */
        private int create;

        public int getWait() {
            return wait;
        }

        public void setWait(int wait) {
            this.wait = wait;
        }

        public int getTodo() {
            return todo;
        }

        public void setTodo(int todo) {
            this.todo = todo;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public int getCreate() {
            return create;
        }

        public void setCreate(int create) {
            this.create = create;
        }
    }
}
