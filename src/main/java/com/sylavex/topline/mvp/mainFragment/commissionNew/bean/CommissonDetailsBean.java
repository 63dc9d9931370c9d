/*
 * Holds one detail record as plain mutable state. The outer class adds a single data field to
 * whatever GetBaseBean carries, and that field points to a TaskDetails. Every scalar value in
 * TaskDetails is a String, and it also holds two lists of nested entry types. Nothing here parses,
 * validates or defaults values: each getter returns exactly what its setter last stored, or null
 * if it was never set, and list getters return the same List object rather than a copy.
 * HistoryListBean and ReturnBean share eight fields of the same names and types, and ReturnBean
 * adds three more.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class CommissonDetailsBean extends GetBaseBean {

    /**
     * The only field this class declares. It stays null until setData is called, so a chained call
     * such as getData().getId() throws a NullPointerException unless the caller checks for null
     * first.
     */
    private TaskDetails data;

    public TaskDetails getData() {
        return data;
    }

    /**
     * Stores the reference as given rather than a copy, so later changes to the passed TaskDetails
     * object show through getData.
     */
    public void setData(TaskDetails data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created and used without an outer CommissonDetailsBean
     * instance. Its implicit no-argument constructor leaves every field null.
     */
    public static class TaskDetails {
        /**
         * Every scalar field is a String, including those whose names carry Date, time, Day,
         * Status, lng or lat. Date arithmetic, numeric comparison or coordinate use therefore
         * needs the caller to parse the text and to handle null or malformed values.
         */
        private String id;
        private String wtNumber;
        private String ajbs;
        private String ah;
        private String entrustedName;
        private String entrustedContent;
        private String entrustedTerm;
        private String wtfy;
        private String wtfyName;
        /**
         * wtDate, stDate and blDate are three separate strings. No ordering is enforced between
         * them, and setting one never touches the others.
         */
        private String wtDate;
        /**
         * wtStatus and blStatus are independent fields, and nothing here ties a value of one to
         * the other or limits either to particular values.
         */
        private String wtStatus;
        private String stfy;
        private String stfyName;
        private String stDate;
        /**
         * stFile and blFile are the only file-named fields here. Unlike EntrustDetails in the same
         * package, there is no matching content field beside either of them.
         */
        private String stFile;
        private String createUserId;
        private String createUserName;
        private String createtime;
        private String bljg;
        private String blDate;
        private String blqk;
        private String blStatus;
        private String blFile;
        /**
         * Held as a String rather than a boolean, so any flag meaning depends on comparing text.
         * Null is possible and differs from every stored value.
         */
        private String isRead;
        /**
         * Also text. Code that needs it as a number must parse it and guard against null or
         * non-numeric values, since nothing here does.
         */
        private String differDay;
        /**
         * The wtfyCbr trio (Id, Name, Mobile) and the stfyCbr trio below mirror each other field
         * for field. Each value is set independently, so one member of a trio can be present while
         * the others are null.
         */
        private String wtfyCbrId;
        private String wtfyCbrName;
        private String wtfyCbrMobile;
        private String stfyCbrId;
        private String stfyCbrName;
        private String stfyCbrMobile;
        /**
         * vlng, vlat and wzms share their names with fields in EntrustBean, as do id and the four
         * bl fields blDate, blqk, blStatus and blFile. Values can therefore be moved between the
         * two types field by field without renaming.
         */
        private String vlng;
        private String vlat;
        private String wzms;

        /**
         * Null until setHistoryList is called. An empty list and a missing list are different
         * states that callers may need to tell apart.
         */
        private List<HistoryListBean> historyList;

        /**
         * Holds ReturnBean entries, which carry three more fields than HistoryListBean. The list
         * itself is stored and returned by reference.
         */
        private List<ReturnBean> returnList;

        /**
         * Returns the stored list object itself, so adding or removing entries through it changes
         * this bean's state directly.
         */
        public List<ReturnBean> getReturnList() {
            return returnList;
        }

        public void setReturnList(List<ReturnBean> returnList) {
            this.returnList = returnList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWtNumber() {
            return wtNumber;
        }

        public void setWtNumber(String wtNumber) {
            this.wtNumber = wtNumber;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getEntrustedName() {
            return entrustedName;
        }

        public void setEntrustedName(String entrustedName) {
            this.entrustedName = entrustedName;
        }

        public String getEntrustedContent() {
            return entrustedContent;
        }

        public void setEntrustedContent(String entrustedContent) {
            this.entrustedContent = entrustedContent;
        }

        public String getEntrustedTerm() {
            return entrustedTerm;
        }

        public void setEntrustedTerm(String entrustedTerm) {
            this.entrustedTerm = entrustedTerm;
        }

        public String getWtfy() {
            return wtfy;
        }

        public void setWtfy(String wtfy) {
            this.wtfy = wtfy;
        }

        public String getWtfyName() {
            return wtfyName;
        }

        public void setWtfyName(String wtfyName) {
            this.wtfyName = wtfyName;
        }

        public String getWtDate() {
            return wtDate;
        }

        public void setWtDate(String wtDate) {
            this.wtDate = wtDate;
        }

        public String getWtStatus() {
            return wtStatus;
        }

        public void setWtStatus(String wtStatus) {
            this.wtStatus = wtStatus;
        }

        public String getStfy() {
            return stfy;
        }

        public void setStfy(String stfy) {
            this.stfy = stfy;
        }

        public String getStfyName() {
            return stfyName;
        }

        public void setStfyName(String stfyName) {
            this.stfyName = stfyName;
        }

        public String getStDate() {
            return stDate;
        }

        public void setStDate(String stDate) {
            this.stDate = stDate;
        }

        public String getStFile() {
            return stFile;
        }

        public void setStFile(String stFile) {
            this.stFile = stFile;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBljg() {
            return bljg;
        }

        public void setBljg(String bljg) {
            this.bljg = bljg;
        }

        public String getBlDate() {
            return blDate;
        }

        public void setBlDate(String blDate) {
            this.blDate = blDate;
        }

        public String getBlqk() {
            return blqk;
        }

        public void setBlqk(String blqk) {
            this.blqk = blqk;
        }

        public String getBlStatus() {
            return blStatus;
        }

        public void setBlStatus(String blStatus) {
            this.blStatus = blStatus;
        }

        public String getBlFile() {
            return blFile;
        }

        public void setBlFile(String blFile) {
            this.blFile = blFile;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getDifferDay() {
            return differDay;
        }

        public void setDifferDay(String differDay) {
            this.differDay = differDay;
        }

        public String getWtfyCbrId() {
            return wtfyCbrId;
        }

        public void setWtfyCbrId(String wtfyCbrId) {
            this.wtfyCbrId = wtfyCbrId;
        }

        public String getWtfyCbrName() {
            return wtfyCbrName;
        }

        public void setWtfyCbrName(String wtfyCbrName) {
            this.wtfyCbrName = wtfyCbrName;
        }

        public String getWtfyCbrMobile() {
            return wtfyCbrMobile;
        }

        public void setWtfyCbrMobile(String wtfyCbrMobile) {
            this.wtfyCbrMobile = wtfyCbrMobile;
        }

        public String getStfyCbrId() {
            return stfyCbrId;
        }

        public void setStfyCbrId(String stfyCbrId) {
            this.stfyCbrId = stfyCbrId;
        }

        public String getStfyCbrName() {
            return stfyCbrName;
        }

        public void setStfyCbrName(String stfyCbrName) {
            this.stfyCbrName = stfyCbrName;
        }

        public String getStfyCbrMobile() {
            return stfyCbrMobile;
        }

        public void setStfyCbrMobile(String stfyCbrMobile) {
            this.stfyCbrMobile = stfyCbrMobile;
        }

        public String getVlng() {
            return vlng;
        }

        public void setVlng(String vlng) {
            this.vlng = vlng;
        }

        public String getVlat() {
            return vlat;
        }

        public void setVlat(String vlat) {
            this.vlat = vlat;
        }

        public String getWzms() {
            return wzms;
        }

        public void setWzms(String wzms) {
            this.wzms = wzms;
        }

        /**
         * Same reference behaviour as getReturnList: no copy is made, and the result is null when
         * the list was never set.
         */
        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<HistoryListBean> historyList) {
            this.historyList = historyList;
        }

        /**
         * Static nested type with eight String fields. It declares no equals or hashCode, so two
         * entries with identical values still compare unequal, and a list keeps duplicates as
         * separate objects.
         */
        public static class HistoryListBean {

            private String id;
            private String wtId;
            private String clrId;
            private String clrName;
            private String handType;
            private String handName;
            /**
             * Like the other fields, dr is stored and returned unchanged and is never read or
             * interpreted inside this class.
             */
            private String dr;
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWtId() {
                return wtId;
            }

            public void setWtId(String wtId) {
                this.wtId = wtId;
            }

            public String getClrId() {
                return clrId;
            }

            public void setClrId(String clrId) {
                this.clrId = clrId;
            }

            public String getClrName() {
                return clrName;
            }

            public void setClrName(String clrName) {
                this.clrName = clrName;
            }

            public String getHandType() {
                return handType;
            }

            public void setHandType(String handType) {
                this.handType = handType;
            }

            public String getHandName() {
                return handName;
            }

            public void setHandName(String handName) {
                this.handName = handName;
            }

            public String getDr() {
                return dr;
            }

            public void setDr(String dr) {
                this.dr = dr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
        /**
         * Declared without static, so every ReturnBean holds a hidden reference to the TaskDetails
         * it was created from. Outside TaskDetails, an instance can only be made through an
         * existing one, as in details.new ReturnBean().
         */
        public class ReturnBean{

            private String id;
            private String wtId;
            private String clrId;
            private String clrName;
            private String handType;
            private String handName;
            /**
             * handDetail, handAttachment and attachmentConent are the three fields ReturnBean has
             * beyond HistoryListBean. The other eight repeat its names and types, so code handling
             * both can share logic for those eight.
             */
            private String handDetail;
            private String handAttachment;
            private String attachmentConent;
            private String dr;
            private String createTime;

            public String getHandDetail() {
                return handDetail;
            }

            public void setHandDetail(String handDetail) {
                this.handDetail = handDetail;
            }

            public String getHandAttachment() {
                return handAttachment;
            }

            public void setHandAttachment(String handAttachment) {
                this.handAttachment = handAttachment;
            }

            public String getAttachmentConent() {
                return attachmentConent;
            }

            public void setAttachmentConent(String attachmentConent) {
                this.attachmentConent = attachmentConent;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWtId() {
                return wtId;
            }

            public void setWtId(String wtId) {
                this.wtId = wtId;
            }

            public String getClrId() {
                return clrId;
            }

            public void setClrId(String clrId) {
                this.clrId = clrId;
            }

            public String getClrName() {
                return clrName;
            }

            public void setClrName(String clrName) {
                this.clrName = clrName;
            }

            public String getHandType() {
                return handType;
            }

            public void setHandType(String handType) {
                this.handType = handType;
            }

            public String getHandName() {
                return handName;
            }

            public void setHandName(String handName) {
                this.handName = handName;
            }

            public String getDr() {
                return dr;
            }

            public void setDr(String dr) {
                this.dr = dr;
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
