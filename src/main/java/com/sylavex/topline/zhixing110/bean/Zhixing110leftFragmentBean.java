package com.sylavex.topline.zhixing110.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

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

    public static class DataBean {
        private String total;
        private String size;
        private String current;
        private String pages;
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            private String caseNo;
            private int callType;
            private String callTypeName;
            private String callTime;
            private String agentUserName;
            private String xfclTip;
            private String status;
            private int isRead;
            private String handleDate;
            private String judgeName;
            private String handleResult;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public int getCallType() {
                return callType;
            }

            public void setCallType(int callType) {
                this.callType = callType;
            }

            public String getCallTypeName() {
                return callTypeName;
            }

            public void setCallTypeName(String callTypeName) {
                this.callTypeName = callTypeName;
            }

            public String getCallTime() {
                return callTime;
            }

            public void setCallTime(String callTime) {
                this.callTime = callTime;
            }

            public String getAgentUserName() {
                return agentUserName;
            }

            public void setAgentUserName(String agentUserName) {
                this.agentUserName = agentUserName;
            }

            public String getXfclTip() {
                return xfclTip;
            }

            public void setXfclTip(String xfclTip) {
                this.xfclTip = xfclTip;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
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
