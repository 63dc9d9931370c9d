/*
 * Response holder whose only own state is a DataBean reached through getData and setData. DataBean
 * is a flat record of private String fields plus one boolean, each with a plain getter and setter
 * that store and return the value unchanged. Nothing validates or converts values, so state, hash
 * and time fields stay as whatever text was set.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import com.sylavex.topline.Base.GetBaseBean;

public class BlockChainDetailBean extends GetBaseBean {

    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer BlockChainDetailBean instance.
     */
    public static class DataBean {

        private String id;
        /**
         * The one primitive field; it defaults to false rather than null.
         */
        private boolean isNewRecord;
        private String anhao;
        private String anjianbiaoshi;
        private String fileType;
        private String uploadType;
        private String iexeNode;
        private String sourceId;
        private String uploadTime;
        /**
         * blockchainState and blockchainUniformity are Strings, so callers compare text rather
         * than booleans.
         */
        private String blockchainState;
        private String blockchainUrl;
        private String blockchainHash;
        private String sbhm;
        private String blockchainUniformity;
        private String localeName;
        private String userName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Named isIsNewRecord, so JavaBeans introspection reports the property as isNewRecord
         * rather than newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getUploadType() {
            return uploadType;
        }

        public void setUploadType(String uploadType) {
            this.uploadType = uploadType;
        }

        public String getIexeNode() {
            return iexeNode;
        }

        public void setIexeNode(String iexeNode) {
            this.iexeNode = iexeNode;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        /**
         * uploadTime is stored as text with no format check.
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getBlockchainState() {
            return blockchainState;
        }

        /**
         * Accepts any text, including null; nothing ties it to blockchainUrl or blockchainHash.
         */
        public void setBlockchainState(String blockchainState) {
            this.blockchainState = blockchainState;
        }

        public String getBlockchainUrl() {
            return blockchainUrl;
        }

        public void setBlockchainUrl(String blockchainUrl) {
            this.blockchainUrl = blockchainUrl;
        }

        public String getBlockchainHash() {
            return blockchainHash;
        }

        public void setBlockchainHash(String blockchainHash) {
            this.blockchainHash = blockchainHash;
        }

        /**
         * The localeName accessors sit before those for sbhm, out of field order; behavior is
         * unaffected.
         */
        public String getLocaleName() {
            return localeName;
        }

        public void setLocaleName(String localeName) {
            this.localeName = localeName;
        }

        public String getSbhm() {
            return sbhm;
        }

        public void setSbhm(String sbhm) {
            this.sbhm = sbhm;
        }

        public String getBlockchainUniformity() {
            return blockchainUniformity;
        }

        /**
         * Takes the value as given; nothing compares it with the hash or the state.
         */
        public void setBlockchainUniformity(String blockchainUniformity) {
            this.blockchainUniformity = blockchainUniformity;
        }

        /**
         * Returns null when userName was never set, like every other String getter here.
         */
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
