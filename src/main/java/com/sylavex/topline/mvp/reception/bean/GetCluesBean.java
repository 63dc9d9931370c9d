/*
 * Models a page of clue records: CluesPageBean is typed with the nested RecordsBean, and each
 * record extends CaseAnhaoBean with its own clue fields. Every clue field is a String, including
 * the state code and the reply count, so any numeric use needs the caller to parse it. Instances
 * are plain mutable holders; getters return whatever reference the setter last stored, or null
 * when none was set.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.CaseAnhaoBean;

/**
 * 执行线索分页列表（分页字段在顶层）。也用作刷新线索列表的 EventBus 事件。
 */
public class GetCluesBean extends CluesPageBean<GetCluesBean.RecordsBean> {

    /**
     * Static nested and extending CaseAnhaoBean, so each record also exposes whatever that base
     * class declares.
     */
    public static class RecordsBean extends CaseAnhaoBean {
        private String id;
        /**
         * The code and the name arrive as separate strings and are never checked against each
         * other here.
         */
        private String clueStateCode;
        private String clueStateName;
        private String clueDetails;
        private String vpaths;
        private String shoujihaoma;
        /**
         * A String, not a number; a missing value reads as null, not 0.
         */
        private String clueReplyNum;
        private String creatorId;
        private String creatorName;
        /**
         * Stored exactly as given, with no date parsing or format check.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClueStateCode() {
            return clueStateCode;
        }

        public void setClueStateCode(String clueStateCode) {
            this.clueStateCode = clueStateCode;
        }

        public String getClueStateName() {
            return clueStateName;
        }

        public void setClueStateName(String clueStateName) {
            this.clueStateName = clueStateName;
        }

        public String getClueDetails() {
            return clueDetails;
        }

        public void setClueDetails(String clueDetails) {
            this.clueDetails = clueDetails;
        }

        public String getVpaths() {
            return vpaths;
        }

        public void setVpaths(String vpaths) {
            this.vpaths = vpaths;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(String shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public String getClueReplyNum() {
            return clueReplyNum;
        }

        public void setClueReplyNum(String clueReplyNum) {
            this.clueReplyNum = clueReplyNum;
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
