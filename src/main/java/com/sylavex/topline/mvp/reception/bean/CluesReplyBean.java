package com.sylavex.topline.mvp.reception.bean;

/**
 * 执行线索回复分页列表（分页字段在顶层）。
 */
public class CluesReplyBean extends CluesPageBean<CluesReplyBean.RecordsBean> {

    public static class RecordsBean {
        private String id;
        private String clueHeadId;
        private String replyContent;
        private String creatorId;
        private String creatorName;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClueHeadId() {
            return clueHeadId;
        }

        public void setClueHeadId(String clueHeadId) {
            this.clueHeadId = clueHeadId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
