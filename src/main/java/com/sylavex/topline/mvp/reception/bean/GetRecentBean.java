/*
 * Wraps one DataBean under a single data field and extends ExecuteBaseBean. DataBean mixes fifteen
 * String fields with twelve Object fields, among them ts, deleted, tenantId, enabled, vposition,
 * vlng, vlat, feedbackTime, vpaths and clueReplyNum. Readers get no type guarantee for those
 * Object fields and must check the runtime type before casting. Every field has a plain getter and
 * setter and holds null until set, and nothing here computes or checks any value.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 获取最近信访的bean
 */
public class GetRecentBean extends ExecuteBaseBean {

    /**
     * Holds a single DataBean, not a list; it is null until set, so callers must check getData()
     * before reading from it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * ts is typed Object, so whether it holds a number or text is not fixed here, and
         * comparisons need a type check first.
         */
        private Object ts;
        private String creatorId;
        /**
         * createTime and modifyTime are Strings, not date types, so ordering or date arithmetic
         * requires the caller to parse them; plain string comparison only orders them correctly if
         * both share one fixed-width format.
         */
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted, tenantId and enabled are Object rather than boolean or numeric types, so a null
         * here means the value was not set, and any flag test needs a cast.
         */
        private Object deleted;
        private Object tenantId;
        private Object enabled;
        /**
         * anhao and anjianbiaoshi are Strings, matching the types of the same-named fields in
         * ExecuteCaseDetailBean.DataBean.
         */
        private String anhao;
        private String pkJudge;
        private String judgeName;
        private String anjianbiaoshi;
        /**
         * clueStateCode and clueStateName are stored side by side with nothing keeping them
         * consistent, so setting one leaves the other unchanged.
         */
        private String clueStateCode;
        private String clueStateName;
        private String clueDetails;
        /**
         * clueSound and clueMessage are typed Object, so this class does not fix what kind of
         * content they hold.
         */
        private Object clueSound;
        private Object clueMessage;
        private String origin;
        private String shoujihaoma;
        /**
         * vposition, vlng and vlat are Object here, whereas AddReportBean declares the same names
         * as String, so values cannot be moved between the two without a conversion.
         */
        private Object vposition;
        private Object vlng;
        private Object vlat;
        private Object feedbackTime;
        /**
         * vpaths is a single Object; AddReportBean uses a String field named vpath.
         */
        private Object vpaths;
        /**
         * clueReplyNum is typed Object, so a count must be cast or parsed before any arithmetic;
         * it is null, not zero, when never set.
         */
        private Object clueReplyNum;
        private String creatorName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getTs() {
            return ts;
        }

        public void setTs(Object ts) {
            this.ts = ts;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifierId() {
            return modifierId;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getPkJudge() {
            return pkJudge;
        }

        public void setPkJudge(String pkJudge) {
            this.pkJudge = pkJudge;
        }

        public String getJudgeName() {
            return judgeName;
        }

        public void setJudgeName(String judgeName) {
            this.judgeName = judgeName;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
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

        public Object getClueSound() {
            return clueSound;
        }

        public void setClueSound(Object clueSound) {
            this.clueSound = clueSound;
        }

        public Object getClueMessage() {
            return clueMessage;
        }

        public void setClueMessage(Object clueMessage) {
            this.clueMessage = clueMessage;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(String shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public Object getVposition() {
            return vposition;
        }

        public void setVposition(Object vposition) {
            this.vposition = vposition;
        }

        public Object getVlng() {
            return vlng;
        }

        public void setVlng(Object vlng) {
            this.vlng = vlng;
        }

        public Object getVlat() {
            return vlat;
        }

        public void setVlat(Object vlat) {
            this.vlat = vlat;
        }

        public Object getFeedbackTime() {
            return feedbackTime;
        }

        public void setFeedbackTime(Object feedbackTime) {
            this.feedbackTime = feedbackTime;
        }

        public Object getVpaths() {
            return vpaths;
        }

        public void setVpaths(Object vpaths) {
            this.vpaths = vpaths;
        }

        public Object getClueReplyNum() {
            return clueReplyNum;
        }

        public void setClueReplyNum(Object clueReplyNum) {
            this.clueReplyNum = clueReplyNum;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }
    }
}
