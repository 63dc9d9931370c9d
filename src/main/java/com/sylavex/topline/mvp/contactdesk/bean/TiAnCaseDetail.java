/*
 * Holds one record and its attached file entries as plain objects: the outer class, extending
 * ExecuteBaseBean, carries one DataBean, and DataBean carries a List of FileUploadListBean. Fields
 * mix String, int and Object; the ints read as 0 until set, and the Objects return whatever was
 * stored, so a caller needs a type check or cast before use. Every method is a bare getter or
 * setter with no validation, conversion or copying. Several field pairs, such as laiwenriqi and
 * laiwenriqiTxt or deleted and isDeleted, are stored independently, and nothing keeps them
 * consistent.
 */
package com.sylavex.topline.mvp.contactdesk.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

import java.util.List;

/**
 * Adds a single data slot to ExecuteBaseBean and reads no inherited member.
 */
public class TiAnCaseDetail extends ExecuteBaseBean {

    /**
     * Null until setData runs; callers must check it before reading anything inside DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored reference, not a copy, so edits through it change this object's state.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, with only the implicit no-argument constructor, so a fresh instance has every
     * reference null and every int 0; it is a separate type from AttentionCaseDetail.DataBean
     * despite the shared simple name.
     */
    public static class DataBean {

        /**
         * id is a String here, while fileId in FileUploadListBean is an Object, so comparing the
         * two needs a type check first.
         */
        private String id;
        /**
         * Declared as Object, so getTs returns whatever setTs received, null included; a caller
         * expecting a number or text must test the runtime type before casting.
         */
        private Object ts;
        private Object creatorId;
        private String createTime;
        private Object modifierId;
        private String modifyTime;
        /**
         * Primitive int: a value that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int deleted;
        private Object tenantId;
        /**
         * Kept apart from isEnabled; each has its own setter and neither updates the other.
         */
        private int enabled;
        /**
         * Also a primitive int, so absent and 0 look the same to callers; this class gives no
         * meaning to particular values.
         */
        private int laiwenleibie;
        /**
         * Kept as a String while laiwenriqiTxt is an Object; nothing here derives one from the
         * other, so they can disagree.
         */
        private String laiwenriqi;
        private Object laiwenriqiTxt;
        private Object laiwenrenxingzhi;
        private Object laiwenrenxingzhiTxt;
        private String laiwenren;
        /**
         * laiwenren is a String but this companion is an Object; the two are set separately and
         * never checked against each other.
         */
        private Object laiwenrenname;
        private String tianhao;
        /**
         * banlixingzhi and banlixingzhitxt are both Object and independent, so setting one leaves
         * the other unchanged.
         */
        private Object banlixingzhi;
        private Object banlixingzhitxt;
        private String laiwentimu;
        private String chengbandanwei;
        private String chengbanfayuan;
        private String chengbanbumen;
        private String chengbanren;
        private String laiwenwenjian;
        private String beizhu;
        private String fuwen;
        /**
         * These four are all Object, so their getters impose no type and may return null even when
         * other fields are filled.
         */
        private Object shifoubanjie;
        private Object shifougongkai;
        private Object banjieriqi;
        private Object banjieriqiTxt;
        /**
         * A second int, distinct from deleted: on a fresh instance, setDeleted(1) leaves
         * getIsDeleted() at 0, so code must choose which of the pair it reads.
         */
        private int isDeleted;
        private int isEnabled;
        /**
         * Each of these three name fields is stored next to its counterpart (chengbanbumen,
         * chengbanren, chengbanfayuan) rather than computed from it, so updating one does not
         * refresh the other.
         */
        private String chengbanbumenname;
        private String chengbanrenname;
        private String chengbanfayuanname;
        private String niandu;
        private Object gid;
        private String laiwenneirong;
        /**
         * Null until set, not an empty list, so a loop over getFileUploadList() must guard against
         * null; element order is whatever the List passed to the setter holds.
         */
        private List<FileUploadListBean> fileUploadList;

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

        public Object getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(Object creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getModifierId() {
            return modifierId;
        }

        public void setModifierId(Object modifierId) {
            this.modifierId = modifierId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public int getLaiwenleibie() {
            return laiwenleibie;
        }

        public void setLaiwenleibie(int laiwenleibie) {
            this.laiwenleibie = laiwenleibie;
        }

        public String getLaiwenriqi() {
            return laiwenriqi;
        }

        public void setLaiwenriqi(String laiwenriqi) {
            this.laiwenriqi = laiwenriqi;
        }

        public Object getLaiwenriqiTxt() {
            return laiwenriqiTxt;
        }

        public void setLaiwenriqiTxt(Object laiwenriqiTxt) {
            this.laiwenriqiTxt = laiwenriqiTxt;
        }

        public Object getLaiwenrenxingzhi() {
            return laiwenrenxingzhi;
        }

        public void setLaiwenrenxingzhi(Object laiwenrenxingzhi) {
            this.laiwenrenxingzhi = laiwenrenxingzhi;
        }

        public Object getLaiwenrenxingzhiTxt() {
            return laiwenrenxingzhiTxt;
        }

        public void setLaiwenrenxingzhiTxt(Object laiwenrenxingzhiTxt) {
            this.laiwenrenxingzhiTxt = laiwenrenxingzhiTxt;
        }

        public String getLaiwenren() {
            return laiwenren;
        }

        public void setLaiwenren(String laiwenren) {
            this.laiwenren = laiwenren;
        }

        public Object getLaiwenrenname() {
            return laiwenrenname;
        }

        public void setLaiwenrenname(Object laiwenrenname) {
            this.laiwenrenname = laiwenrenname;
        }

        public String getTianhao() {
            return tianhao;
        }

        public void setTianhao(String tianhao) {
            this.tianhao = tianhao;
        }

        public Object getBanlixingzhi() {
            return banlixingzhi;
        }

        public void setBanlixingzhi(Object banlixingzhi) {
            this.banlixingzhi = banlixingzhi;
        }

        public Object getBanlixingzhitxt() {
            return banlixingzhitxt;
        }

        public void setBanlixingzhitxt(Object banlixingzhitxt) {
            this.banlixingzhitxt = banlixingzhitxt;
        }

        public String getLaiwentimu() {
            return laiwentimu;
        }

        public void setLaiwentimu(String laiwentimu) {
            this.laiwentimu = laiwentimu;
        }

        public String getChengbandanwei() {
            return chengbandanwei;
        }

        public void setChengbandanwei(String chengbandanwei) {
            this.chengbandanwei = chengbandanwei;
        }

        public String getChengbanfayuan() {
            return chengbanfayuan;
        }

        public void setChengbanfayuan(String chengbanfayuan) {
            this.chengbanfayuan = chengbanfayuan;
        }

        public String getChengbanbumen() {
            return chengbanbumen;
        }

        public void setChengbanbumen(String chengbanbumen) {
            this.chengbanbumen = chengbanbumen;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }

        public String getLaiwenwenjian() {
            return laiwenwenjian;
        }

        public void setLaiwenwenjian(String laiwenwenjian) {
            this.laiwenwenjian = laiwenwenjian;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getFuwen() {
            return fuwen;
        }

        public void setFuwen(String fuwen) {
            this.fuwen = fuwen;
        }

        public Object getShifoubanjie() {
            return shifoubanjie;
        }

        public void setShifoubanjie(Object shifoubanjie) {
            this.shifoubanjie = shifoubanjie;
        }

        public Object getShifougongkai() {
            return shifougongkai;
        }

        public void setShifougongkai(Object shifougongkai) {
            this.shifougongkai = shifougongkai;
        }

        public Object getBanjieriqi() {
            return banjieriqi;
        }

        public void setBanjieriqi(Object banjieriqi) {
            this.banjieriqi = banjieriqi;
        }

        public Object getBanjieriqiTxt() {
            return banjieriqiTxt;
        }

        public void setBanjieriqiTxt(Object banjieriqiTxt) {
            this.banjieriqiTxt = banjieriqiTxt;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getChengbanbumenname() {
            return chengbanbumenname;
        }

        public void setChengbanbumenname(String chengbanbumenname) {
            this.chengbanbumenname = chengbanbumenname;
        }

        public String getChengbanrenname() {
            return chengbanrenname;
        }

        public void setChengbanrenname(String chengbanrenname) {
            this.chengbanrenname = chengbanrenname;
        }

        public String getChengbanfayuanname() {
            return chengbanfayuanname;
        }

        public void setChengbanfayuanname(String chengbanfayuanname) {
            this.chengbanfayuanname = chengbanfayuanname;
        }

        public String getNiandu() {
            return niandu;
        }

        public void setNiandu(String niandu) {
            this.niandu = niandu;
        }

        public Object getGid() {
            return gid;
        }

        public void setGid(Object gid) {
            this.gid = gid;
        }

        public String getLaiwenneirong() {
            return laiwenneirong;
        }

        public void setLaiwenneirong(String laiwenneirong) {
            this.laiwenneirong = laiwenneirong;
        }

        /**
         * Returns the stored List itself, so adding or removing through it changes this DataBean's
         * attachments, and a List supplied by another caller stays shared with that caller.
         */
        public List<FileUploadListBean> getFileUploadList() {
            return fileUploadList;
        }

        /**
         * Keeps the given reference without copying; passing null leaves no attachment list at
         * all.
         */
        public void setFileUploadList(List<FileUploadListBean> fileUploadList) {
            this.fileUploadList = fileUploadList;
        }

        /**
         * Repeats the bookkeeping fields of DataBean (id, ts, creatorId, createTime and the rest)
         * as its own copies; the two classes share no base type, so code handling both must treat
         * each separately.
         */
        public static class FileUploadListBean {

            private String id;
            private Object ts;
            private Object creatorId;
            private String createTime;
            private Object modifierId;
            private String modifyTime;
            private int deleted;
            private Object tenantId;
            private int enabled;
            /**
             * Object, unlike the String id above, so the two identifiers of one entry can hold
             * different types.
             */
            private Object fileId;
            /**
             * fileName and filePath are separate Strings; nothing here joins, trims or checks them
             * against each other.
             */
            private String fileName;
            private String filePath;
            private Object fileType;
            /**
             * Plain text stored as given; no lookup or check is done when it is set.
             */
            private String bizKey;
            private String bizType;
            private String status;
            private Object md5;
            /**
             * Object rather than a number, so size arithmetic needs a type check first: a stored
             * Long can be summed directly, while a stored String must be parsed.
             */
            private Object fileSize;
            private Object fileMeta;
            /**
             * Independent of deleted in this same class, just as in DataBean; the two can hold
             * different values on one instance.
             */
            private int isDeleted;
            private int isEnabled;

            /**
             * From here the accessors follow the field order; each reads or writes only its
             * same-named field.
             */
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

            public Object getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(Object creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getModifierId() {
                return modifierId;
            }

            public void setModifierId(Object modifierId) {
                this.modifierId = modifierId;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public Object getTenantId() {
                return tenantId;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            public int getEnabled() {
                return enabled;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public Object getFileId() {
                return fileId;
            }

            public void setFileId(Object fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public Object getFileType() {
                return fileType;
            }

            public void setFileType(Object fileType) {
                this.fileType = fileType;
            }

            public String getBizKey() {
                return bizKey;
            }

            public void setBizKey(String bizKey) {
                this.bizKey = bizKey;
            }

            public String getBizType() {
                return bizType;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getMd5() {
                return md5;
            }

            public void setMd5(Object md5) {
                this.md5 = md5;
            }

            public Object getFileSize() {
                return fileSize;
            }

            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public Object getFileMeta() {
                return fileMeta;
            }

            public void setFileMeta(Object fileMeta) {
                this.fileMeta = fileMeta;
            }

            /**
             * Reads only isDeleted, never deleted, so it can return 0 while getDeleted() returns
             * 1.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            /**
             * Reads only isEnabled; enabled is a separate field that this getter never consults.
             */
            public int getIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }
        }
    }
}
