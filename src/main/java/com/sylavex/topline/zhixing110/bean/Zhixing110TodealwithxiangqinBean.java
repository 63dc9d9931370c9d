/*
 * Models the JSON of a work-order detail request: a top-level wrapper whose data part inherits
 * from Zhixing110CallBean and adds names, an evaluation and two lists of file URLs. The accessors
 * only store and return fields, with no checks or copying. A getter returns the same list instance
 * that was set, and a field that was never set stays null, or 0 for the int.
 */
package com.sylavex.topline.zhixing110.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

/**
 * 执行110工单详情；xfFiles 为当事人提交的材料，judgeFiles 为法官的附件。
 */
public class Zhixing110TodealwithxiangqinBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends Zhixing110CallBean, so the detail carries every field of that class plus the extra
     * fields declared here.
     */
    public static class DataBean extends Zhixing110CallBean {
        private String refClientName;
        private String refClientTypeName;
        private String hostJudgeName;
        private String judgeFileDesc;
        /**
         * A primitive int, so it reads 0 when it was never set, not null.
         */
        private int appraiseType;
        private String appraiseContent;
        /**
         * Null when never set. Callers must check for null before iterating either list.
         */
        private List<XfFiles> xfFiles;
        private List<JudgeFilesBean> judgeFiles;

        public String getRefClientName() {
            return refClientName;
        }

        public void setRefClientName(String refClientName) {
            this.refClientName = refClientName;
        }

        public String getRefClientTypeName() {
            return refClientTypeName;
        }

        public void setRefClientTypeName(String refClientTypeName) {
            this.refClientTypeName = refClientTypeName;
        }

        public String getHostJudgeName() {
            return hostJudgeName;
        }

        public void setHostJudgeName(String hostJudgeName) {
            this.hostJudgeName = hostJudgeName;
        }

        public String getJudgeFileDesc() {
            return judgeFileDesc;
        }

        public void setJudgeFileDesc(String judgeFileDesc) {
            this.judgeFileDesc = judgeFileDesc;
        }

        public int getAppraiseType() {
            return appraiseType;
        }

        public void setAppraiseType(int appraiseType) {
            this.appraiseType = appraiseType;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public List<XfFiles> getXfFiles() {
            return xfFiles;
        }

        public void setXfFiles(List<XfFiles> xfFiles) {
            this.xfFiles = xfFiles;
        }

        public List<JudgeFilesBean> getJudgeFiles() {
            return judgeFiles;
        }

        public void setJudgeFiles(List<JudgeFilesBean> judgeFiles) {
            this.judgeFiles = judgeFiles;
        }

        /**
         * Holds only a URL. It has the same shape as JudgeFilesBean but is a separate type, so the
         * two lists cannot be swapped.
         */
        public static class XfFiles {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }

        public static class JudgeFilesBean {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
