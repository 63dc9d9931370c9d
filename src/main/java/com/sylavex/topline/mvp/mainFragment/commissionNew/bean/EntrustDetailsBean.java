/*
 * Holds one detail record in the same shape as CommissonDetailsBean: a data field beside whatever
 * GetBaseBean carries, pointing to an EntrustDetails of String values and four lists.
 * EntrustDetails repeats most TaskDetails field names. It adds content fields for both files, two
 * ZhzxApp trios, lsh and blrName, but has no vlng, vlat or wzms. Every getter returns what its
 * setter stored, or null if unset, and list getters return the stored List itself. All three
 * nested entry types are static, so they can be built without an enclosing instance.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class EntrustDetailsBean extends GetBaseBean {

    /**
     * Null until setData is called, so every read through getData needs a null check first.
     */
    private EntrustDetails data;

    public EntrustDetails getData() {
        return data;
    }

    /**
     * Keeps the passed reference, so later changes to that EntrustDetails object show through
     * getData.
     */
    public void setData(EntrustDetails data) {
        this.data = data;
    }

    /**
     * Static nested class with an implicit no-argument constructor. Every field starts null and
     * stays null unless its setter is called.
     */
    public static class EntrustDetails {
        /**
         * As in TaskDetails, every scalar field is text, dates and statuses included, and nothing
         * here parses or checks it.
         */
        private String id;
        private String wtNumber;
        private String ajbs;
        private String ah;
        private String entrustedName;
        private String entrustedContent;
        private String entrustedTerm;
        /**
         * The wt- and st-prefixed groups, including wtfy and stfy with their Name fields, are
         * plain independent strings. Setting one never fills or clears a related one.
         */
        private String wtfy;
        private String wtfyName;
        private String wtDate;
        private String wtStatus;
        private String stfy;
        private String stfyName;
        private String stDate;
        private String stFile;
        /**
         * stFileContent and blFileContent sit beside stFile and blFile. Each pair is set
         * separately, so a content value can be present while its file field is null, or the
         * reverse.
         */
        private String stFileContent;
        private String createUserId;
        private String createUserName;
        private String createtime;
        /**
         * bljg, blDate, blqk, blStatus and blFile: EntrustBean has the last four under the same
         * names, so those can be copied across by name, but EntrustBean has no bljg.
         */
        private String bljg;
        private String blDate;
        private String blqk;
        private String blStatus;
        private String blFile;
        /**
         * A text flag. Null differs from every stored value, and nothing converts it to a boolean.
         */
        private String isRead;
        private String differDay;
        private String wtfyCbrId;
        private String wtfyCbrName;
        private String wtfyCbrMobile;
        private String stfyCbrId;
        private String stfyCbrName;
        private String stfyCbrMobile;
        /**
         * The two ZhzxApp trios repeat the Id/Name/Mobile pattern of the Cbr trios above under a
         * different prefix. All twelve of these fields are independent strings.
         */
        private String wtfyZhzxAppId;
        private String wtfyZhzxAppName;
        private String wtfyZhzxAppMobile;
        private String stfyZhzxAppId;
        private String stfyZhzxAppName;
        private String stfyZhzxAppMobile;
        /**
         * lsh exists here but not in TaskDetails, so logic shared between the two detail types
         * cannot rely on it.
         */
        private String lsh;
        /**
         * blrName stands alone, with no Id or Mobile companion like the trios above.
         */
        private String blrName;
        private String blFileContent;
        /**
         * returnList holds the static EntrustBackBean, whereas TaskDetails keeps its equivalent
         * list as the non-static ReturnBean. Entries of one type cannot be placed in the other's
         * list.
         */
        private List<EntrustBackBean> returnList;
        private List<HistoryListBean> historyList;
        /**
         * Like the other three lists, exrwlzCbList and xieBanList start null and are stored and
         * returned by reference.
         */
        private List<ExrwlzCbListBean> exrwlzCbList;
        private List<XieBan> xieBanList;

        /**
         * Returns the stored list, not a copy, so edits made through the result change this
         * record.
         */
        public List<XieBan> getXieBanList() {
            return xieBanList;
        }

        public String getBlFileContent() {
            return blFileContent;
        }

        public void setBlFileContent(String blFileContent) {
            this.blFileContent = blFileContent;
        }

        public String getStFileContent() {
            return stFileContent;
        }

        public void setStFileContent(String stFileContent) {
            this.stFileContent = stFileContent;
        }

        /**
         * Stores the caller's list as is, and passing null clears it.
         */
        public void setXieBanList(List<XieBan> xieBanList) {
            this.xieBanList = xieBanList;
        }

        public List<ExrwlzCbListBean> getExrwlzCbList() {
            return exrwlzCbList;
        }

        public void setExrwlzCbList(List<ExrwlzCbListBean> exrwlzCbList) {
            this.exrwlzCbList = exrwlzCbList;
        }

        public String getBlrName() {
            return blrName;
        }

        public void setBlrName(String blrName) {
            this.blrName = blrName;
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

        public String getBlFile() {
            return blFile;
        }

        public void setBlFile(String blFile) {
            this.blFile = blFile;
        }

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getWtfyZhzxAppId() {
            return wtfyZhzxAppId;
        }

        public void setWtfyZhzxAppId(String wtfyZhzxAppId) {
            this.wtfyZhzxAppId = wtfyZhzxAppId;
        }

        public String getWtfyZhzxAppName() {
            return wtfyZhzxAppName;
        }

        public void setWtfyZhzxAppName(String wtfyZhzxAppName) {
            this.wtfyZhzxAppName = wtfyZhzxAppName;
        }

        public String getWtfyZhzxAppMobile() {
            return wtfyZhzxAppMobile;
        }

        public void setWtfyZhzxAppMobile(String wtfyZhzxAppMobile) {
            this.wtfyZhzxAppMobile = wtfyZhzxAppMobile;
        }

        public String getStfyZhzxAppId() {
            return stfyZhzxAppId;
        }

        public void setStfyZhzxAppId(String stfyZhzxAppId) {
            this.stfyZhzxAppId = stfyZhzxAppId;
        }

        public String getStfyZhzxAppName() {
            return stfyZhzxAppName;
        }

        public void setStfyZhzxAppName(String stfyZhzxAppName) {
            this.stfyZhzxAppName = stfyZhzxAppName;
        }

        public String getStfyZhzxAppMobile() {
            return stfyZhzxAppMobile;
        }

        public void setStfyZhzxAppMobile(String stfyZhzxAppMobile) {
            this.stfyZhzxAppMobile = stfyZhzxAppMobile;
        }

        /**
         * Returns entries in whatever order the stored list holds them. Nothing here sorts by
         * createTime or useTime.
         */
        public List<EntrustBackBean> getReturnList() {
            return returnList;
        }

        public void setReturnList(List<EntrustBackBean> returnList) {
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


        public String getBlStatus() {
            return blStatus;
        }

        public void setBlStatus(String blStatus) {
            this.blStatus = blStatus;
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


        /**
         * Same reference behaviour as the other list getters, so callers should handle null before
         * iterating.
         */
        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<HistoryListBean> historyList) {
            this.historyList = historyList;
        }


        /**
         * Shares id, wtId, clrId, clrName, useTime, handType, handName, dr and createTime with
         * HistoryListBean below, and adds handDetail, handAttachment and attachmentConent. It
         * declares no equals or hashCode, so entries with equal values stay distinct.
         */
        public static class EntrustBackBean {

            private String id;
            private String wtId;
            private String clrId;
            private String clrName;
            /**
             * useTime appears in both entry types of this file but in neither entry type of
             * CommissonDetailsBean. Code that reads it must therefore work with these classes.
             */
            private String useTime;
            private String handType;
            private String handName;
            private String handDetail;
            private String handAttachment;
            private String attachmentConent;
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
            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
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
         * A nine-field record that declares no equals or hashCode. Duplicates in historyList are
         * kept, and entries compare by identity.
         */
        public static class HistoryListBean {

            private String id;
            private String wtId;
            private String clrId;
            private String clrName;
            private String useTime;
            private String handType;
            private String handName;
            private String dr;
            private String createTime;

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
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

        /**
         * Seven String fields. Its flag field is spelled isread, with accessors getIsread and
         * setIsread, unlike isRead in EntrustDetails, so code reading both must use the two
         * different accessor names.
         */
        public static class XieBan {
            private String id;
            private String wtrType;
            /**
             * userId and userName are set separately, so one may be null while the other holds a
             * value.
             */
            private String userId;
            private String userName;
            private String isread;
            /**
             * revokeStatus is text like the other status fields, and nothing here limits it to
             * particular values.
             */
            private String revokeStatus;
            /**
             * Spelled createtime in lower case, matching EntrustDetails but not the createTime of
             * the two entry types above. Accessor names differ accordingly.
             */
            private String createtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWtrType() {
                return wtrType;
            }

            public void setWtrType(String wtrType) {
                this.wtrType = wtrType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getIsread() {
                return isread;
            }

            public void setIsread(String isread) {
                this.isread = isread;
            }

            public String getRevokeStatus() {
                return revokeStatus;
            }

            public void setRevokeStatus(String revokeStatus) {
                this.revokeStatus = revokeStatus;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
