package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.CaseAnhaoBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.RecordsPageBean;
import java.util.List;

/**
 * 意见建议分页列表；reportReplyList 为法院的回复。
 */
public class CaseReportListBean extends ExecuteDataBean<CaseReportListBean.DataBean> {

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        public static class RecordsBean extends CaseAnhaoBean {
            private String id;
            private String reportDetails;
            private String createTime;
            private String type;
            private List<ReportReplyListBean> reportReplyList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReportDetails() {
                return reportDetails;
            }

            public void setReportDetails(String reportDetails) {
                this.reportDetails = reportDetails;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<ReportReplyListBean> getReportReplyList() {
                return reportReplyList;
            }

            public void setReportReplyList(List<ReportReplyListBean> reportReplyList) {
                this.reportReplyList = reportReplyList;
            }

            public static class ReportReplyListBean {
                private String replyDetails;
                private String createTime;

                public String getReplyDetails() {
                    return replyDetails;
                }

                public void setReplyDetails(String replyDetails) {
                    this.replyDetails = replyDetails;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
