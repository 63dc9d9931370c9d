/*
 * Models one page of the work-order list. A wrapper holds a DataBean, and the DataBean's paging
 * fields come from RecordsPageBean while its records are RecordsBean items. Both list fragments
 * parse their responses into this one type.
 */
package com.sylavex.topline.zhixing110.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

/**
 * 执行110工单分页列表（待办理/已办理共用）。
 */
public class Zhixing110leftFragmentBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The element type is the nested RecordsBean. The list fragment reads getPages, getRecords and
     * getTotal from this object.
     */
    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * Each record inherits from Zhixing110CallBean, so the fragment can take getId,
         * getCallType and getStatus from it when opening an item.
         */
        public static class RecordsBean extends Zhixing110CallBean {
            private String xfclTip;
            private int isRead;
            private String judgeName;
            private String handleResult;

            public String getXfclTip() {
                return xfclTip;
            }

            public void setXfclTip(String xfclTip) {
                this.xfclTip = xfclTip;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getJudgeName() {
                return judgeName;
            }

            public void setJudgeName(String judgeName) {
                this.judgeName = judgeName;
            }

            public String getHandleResult() {
                return handleResult;
            }

            public void setHandleResult(String handleResult) {
                this.handleResult = handleResult;
            }
        }
    }
}
