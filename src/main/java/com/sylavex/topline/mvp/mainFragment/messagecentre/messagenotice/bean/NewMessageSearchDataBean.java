package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.NewMFContactsBean;
import java.util.List;

/**
 * 按名称搜索关注法院（ExecuteConstants.SEARCHCOURTTREEBYNAME），分页 records/pages
 */
public class NewMessageSearchDataBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页
     */
    public static class DataBean {
        private String pages;
        private int current;
        private int total;
        private List<RecordsBean> records;

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一个法院（字段同 NewMFContactsBean.DataBean）
         */
        public static class RecordsBean extends NewMFContactsBean.DataBean {
            private boolean checked;

            /**
             * 已关注（isFocus 为 "1"）的法院不可再选
             */
            public boolean isEnabled() {
                return !"1".equals(getIsFocus());
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
