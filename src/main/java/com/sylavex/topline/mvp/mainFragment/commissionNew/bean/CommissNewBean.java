/*
 * Models one page of commission records from a response: CommissNewBean wraps a DataBean holding
 * paging numbers and a list of CommissBean records. Every record field except exrwlzCbList is a
 * String, codes and day counts included, so the list adapters compare or parse them themselves.
 * For example, they match wtStatus against "0" to "4" and read differDay with Integer.valueOf.
 * CommissBean is Parcelable, so a single record can travel through a Parcel, as in an Intent or
 * Bundle. writeToParcel and the Parcel constructor move its 40 string fields and then exrwlzCbList
 * in one fixed order, and both sides must stay in step.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Beyond what GetBaseBean holds, only the data page is carried, and it stays null until set.
 */
public class CommissNewBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging fields are stored exactly as received. Nothing here derives one from another or
     * checks them against the list's size.
     */
    public static class DataBean {
        private int pageIndex;
        private int pageSize;
        private int count;
        private int last;
        private String html;
        private int firstResult;
        private int maxResults;
        /**
         * The getter returns this same list reference, so changes made through it show in the
         * bean. It stays null if never set.
         */
        private List<CommissBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(int maxResults) {
            this.maxResults = maxResults;
        }

        public List<CommissBean> getList() {
            return list;
        }

        public void setList(List<CommissBean> list) {
            this.list = list;
        }

        /**
         * One commission record, keeping the server's string codes. The inline notes give the
         * meaning of the codes that are used.
         */
        public static class CommissBean implements Parcelable {

            private String id;
            private String wtNumber;
            private String ajbs;
            private String ah;
            private String entrustedName;
            private String entrustedContent;
            private String entrustedTerm;
            private String wtfy;
            private String wtfyName;
            private String wtDate;
            /**
             * The row adapter maps each of these codes to a status icon and hides the day count
             * only for "2".
             */
            private String wtStatus;        //0-待分派 1-待办理 2-办结 3-驳回 4-取消委托
            private String  stfy;
            private String stfyName;
            private String  stDate;
            private String stFile;
            private String stFileContent;
            private String createUserId;
            private String createUserName;
            private String createtime;
            private String blStatus;
            /**
             * The row adapter shows the unread icon only for "0". Null or any other value hides
             * it.
             */
            private String isRead;
            private String score;//>0--分数段  -1--不通知  null--未评价
            private String scoreExplain; //评价说明  null或“”--无评价说明
            /**
             * Parsed with Integer.valueOf when a row binds, so it must hold an integer string.
             * Values below 1 show as days remaining and the rest as days overdue.
             */
            private String differDay;       //逾期天数
            private String wtfyCbrId;     //委托法院承办人id
            private String wtfyCbrName;   //委托法院承办人名字
            private String wtfyCbrMobile; //委托法院承办人电话
            private String stfyCbrId;     //受托法院承办人id
            private String stfyCbrName;   //受托法院承办人名字
            private String stfyCbrMobile; //受托法院承办人电话

            /**
             * The reply and reminder fields that follow are parcelled right after stfyCbrMobile,
             * in this declaration order.
             */
            private String hfnr;   //回复内容
            private String hfsj;   //回复时间

            private String fqrid;   //发起人id
            private String cbnr;   //催办内容
            private String fqrxm;   //发起人姓名
            private String bcbrid;   //被催办人id
            private String bcbrxm;   //被催办人姓名
            private String cbsj;   //催办时间
            private String cbly;   //催办理由

            /**
             * The row adapter compares this with "0": "0" hides the reminder block, while null or
             * any other value shows it.
             */
            private String isremind;    //上一条委托的催办状态

            /**
             * The Parcel constructor reads this list with ExrwlzCbListBean's class loader.
             */
            private List<ExrwlzCbListBean> exrwlzCbList;

            public String getStFileContent() {
                return stFileContent;
            }

            public void setStFileContent(String stFileContent) {
                this.stFileContent = stFileContent;
            }

            public String getCbsj() {
                return cbsj;
            }

            public void setCbsj(String cbsj) {
                this.cbsj = cbsj;
            }

            /**
             * The completed tab treats null and "" alike and hides 查看评价 in both cases.
             */
            public String getScoreExplain() {
                return scoreExplain;
            }

            public String getHfnr() {
                return hfnr;
            }

            public void setHfnr(String hfnr) {
                this.hfnr = hfnr;
            }

            public String getHfsj() {
                return hfsj;
            }

            public void setHfsj(String hfsj) {
                this.hfsj = hfsj;
            }

            public String getFqrid() {
                return fqrid;
            }

            public void setFqrid(String fqrid) {
                this.fqrid = fqrid;
            }

            public String getCbnr() {
                return cbnr;
            }

            public void setCbnr(String cbnr) {
                this.cbnr = cbnr;
            }

            public String getFqrxm() {
                return fqrxm;
            }

            public void setFqrxm(String fqrxm) {
                this.fqrxm = fqrxm;
            }

            public String getBcbrid() {
                return bcbrid;
            }

            public void setBcbrid(String bcbrid) {
                this.bcbrid = bcbrid;
            }

            public String getBcbrxm() {
                return bcbrxm;
            }

            public void setBcbrxm(String bcbrxm) {
                this.bcbrxm = bcbrxm;
            }

            public String getCbly() {
                return cbly;
            }

            public void setCbly(String cbly) {
                this.cbly = cbly;
            }

            /**
             * Setting null or "" both leave the completed tab with no 查看评价 button for this record.
             */
            public void setScoreExplain(String scoreExplain) {
                this.scoreExplain = scoreExplain;
            }

            /**
             * Returned unparsed, so callers must tell a positive score, -1 and null apart
             * themselves.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getIsremind() {
                return isremind;
            }

            public void setIsremind(String isremind) {
                this.isremind = isremind;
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

            /**
             * Returned as stored. The row adapter switches on it, so null here makes binding
             * throw.
             */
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

            /**
             * Example: "-2" binds as 剩余：2天 and "4" as 逾期：4天. A null or non-numeric string makes
             * Integer.valueOf throw NumberFormatException.
             */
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

            /**
             * Null is allowed, and the row then shows 承办人：无.
             */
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

            /**
             * Null shows as 联系电话：无 in the row adapter.
             */
            public String getStfyCbrMobile() {
                return stfyCbrMobile;
            }

            public void setStfyCbrMobile(String stfyCbrMobile) {
                this.stfyCbrMobile = stfyCbrMobile;
            }

            public List<ExrwlzCbListBean> getExrwlzCbList() {
                return exrwlzCbList;
            }

            public void setExrwlzCbList(List<ExrwlzCbListBean> exrwlzCbList) {
                this.exrwlzCbList = exrwlzCbList;
            }

            /**
             * Zero means no file descriptors are written, since only strings and a list go into
             * the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Fields go out in a fixed order that the Parcel constructor reads back one for one.
             * Adding, removing or reordering a field here without the same change there shifts
             * every later value into the wrong field. writeString accepts null, so missing fields
             * come back as null.
             */
            @Override
            public void writeToParcel( Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.wtNumber);
                dest.writeString(this.ajbs);
                dest.writeString(this.ah);
                dest.writeString(this.entrustedName);
                dest.writeString(this.entrustedContent);
                dest.writeString(this.entrustedTerm);
                dest.writeString(this.wtfy);
                dest.writeString(this.wtfyName);
                dest.writeString(this.wtDate);
                dest.writeString(this.wtStatus);
                dest.writeString(this.stfy);
                dest.writeString(this.stfyName);
                dest.writeString(this.stDate);
                dest.writeString(this.stFile);
                dest.writeString(this.stFileContent);
                dest.writeString(this.createUserId);
                dest.writeString(this.createUserName);
                dest.writeString(this.createtime);
                dest.writeString(this.blStatus);
                dest.writeString(this.isRead);
                dest.writeString(this.score);
                dest.writeString(this.scoreExplain);
                dest.writeString(this.differDay);
                dest.writeString(this.wtfyCbrId);
                dest.writeString(this.wtfyCbrName);
                dest.writeString(this.wtfyCbrMobile);
                dest.writeString(this.stfyCbrId);
                dest.writeString(this.stfyCbrName);
                dest.writeString(this.stfyCbrMobile);
                dest.writeString(this.hfnr);
                dest.writeString(this.hfsj);
                dest.writeString(this.fqrid);
                dest.writeString(this.cbnr);
                dest.writeString(this.fqrxm);
                dest.writeString(this.bcbrid);
                dest.writeString(this.bcbrxm);
                dest.writeString(this.cbsj);
                dest.writeString(this.cbly);
                dest.writeString(this.isremind);
                // writeList writes the size and then each element through writeValue, so every
                // element must be a type Parcel can write or this throws. A null list is written
                // with size -1.
                dest.writeList(this.exrwlzCbList);
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit default constructor, so
             * this one keeps new CommissBean() available.
             */
            public CommissBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel wrote them.
             */
            protected CommissBean(Parcel in) {
                this.id = in.readString();
                this.wtNumber = in.readString();
                this.ajbs = in.readString();
                this.ah = in.readString();
                this.entrustedName = in.readString();
                this.entrustedContent = in.readString();
                this.entrustedTerm = in.readString();
                this.wtfy = in.readString();
                this.wtfyName = in.readString();
                this.wtDate = in.readString();
                this.wtStatus = in.readString();
                this.stfy = in.readString();
                this.stfyName = in.readString();
                this.stDate = in.readString();
                this.stFile = in.readString();
                this.stFileContent = in.readString();
                this.createUserId = in.readString();
                this.createUserName = in.readString();
                this.createtime = in.readString();
                this.blStatus = in.readString();
                this.isRead = in.readString();
                this.score = in.readString();
                this.scoreExplain = in.readString();
                this.differDay =in.readString();
                this.wtfyCbrId =in.readString();
                this.wtfyCbrName =in.readString();
                this.wtfyCbrMobile =in.readString();
                this.stfyCbrId =in.readString();
                this.stfyCbrName =in.readString();
                this.stfyCbrMobile =in.readString();
                this.hfnr =in.readString();
                this.hfsj =in.readString();
                this.fqrid =in.readString();
                this.cbnr =in.readString();
                this.fqrxm =in.readString();
                this.bcbrid =in.readString();
                this.bcbrxm =in.readString();
                this.cbsj =in.readString();
                this.cbly =in.readString();
                this.isremind =in.readString();
                // A fresh list is created before reading, so a record written with a null
                // exrwlzCbList comes back with an empty list, not null.
                this.exrwlzCbList = new ArrayList<ExrwlzCbListBean>();
                in.readList(this.exrwlzCbList, ExrwlzCbListBean.class.getClassLoader());
            }

            /**
             * Android looks up this public static field by the name CREATOR when unparcelling, so
             * that name and those modifiers must stay.
             */
            public static final Creator<CommissBean> CREATOR = new Creator<CommissBean>() {
                @Override
                public CommissBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads from the parcel's current
                    // position.
                    return new CommissBean(source);
                }

                @Override
                public CommissBean[] newArray(int size) {
                    // Lets Parcel build typed arrays, whose slots start null.
                    return new CommissBean[size];
                }
            };
        }
    }
}
