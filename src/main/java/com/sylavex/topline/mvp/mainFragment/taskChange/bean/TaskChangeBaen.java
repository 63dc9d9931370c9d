/*
 * Holds one page of task records and its paging counters, stored in the data field of a
 * GetBaseBean subclass. The outer class and DataBean are plain getter and setter holders. Of the
 * nested types, only TaskChangeData, LcBean and FjBean implement Parcelable, so single records can
 * go through an Android Parcel while the page wrapper cannot. Each Parcelable writes its fields in
 * a fixed sequence in writeToParcel and reads them back in that same sequence in a protected
 * Parcel constructor, which its static CREATOR invokes. A TaskChangeData carries one LcBean and a
 * list of FjBean, and it serialises them through their own writeToParcel and CREATOR.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * Description: 代办任务实体类
 */
public class TaskChangeBaen extends GetBaseBean {

    /**
     * The only field added on top of what GetBaseBean holds. It stays null until setData is
     * called, and getData returns it unchanged, so callers have to allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results: paging counters plus the record list. It is not Parcelable, so only its
     * list elements can be passed through a Parcel.
     */
    public static class DataBean {

        /**
         * The counters in this group are stored and returned as given. No method here checks them
         * against each other or against the size of list.
         */
        private int pageIndex;
        private int pageSize;
        private int count;
        private int last;
        private String html;
        private int maxResults;
        private int firstResult;
        /**
         * May be null if never set. getList returns this same reference, so adding or removing
         * items through the returned list changes what this DataBean holds.
         */
        private List<TaskChangeData> list;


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

        public int getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(int maxResults) {
            this.maxResults = maxResults;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public List<TaskChangeData> getList() {
            return list;
        }

        public void setList(List<TaskChangeData> list) {
            this.list = list;
        }

        /**
         * One record of the page. Besides its own values it holds a single LcBean in lc and a list
         * of FjBean in fj, and all three types can be written to and rebuilt from a Parcel.
         */
        public static class TaskChangeData implements Parcelable {

            /**
             * Android looks up this public static final field by name when it reads a
             * TaskChangeData from a Parcel. createFromParcel passes the Parcel to the protected
             * constructor, and newArray only allocates an array of the requested size with every
             * slot null.
             */
            public static final Creator<TaskChangeData> CREATOR = new Creator<TaskChangeData>() {
                @Override
                public TaskChangeData createFromParcel(Parcel in) {
                    return new TaskChangeData(in);
                }

                @Override
                public TaskChangeData[] newArray(int size) {
                    return new TaskChangeData[size];
                }
            };
            private String wczt;

            public String getWczt() {
                return wczt;
            }

            public void setWczt(String wczt) {
                this.wczt = wczt;
            }

            private String fbrId;

            public String getFbrId() {
                return fbrId;
            }

            public void setFbrId(String fbrId) {
                this.fbrId = fbrId;
            }

            private String plsm;
            private String xzrid;

            public String getPlsm() {
                return plsm;
            }

            public void setPlsm(String plsm) {
                this.plsm = plsm;
            }

            public String getXzrid() {
                return xzrid;
            }

            public void setXzrid(String xzrid) {
                this.xzrid = xzrid;
            }

            /**
             * An Integer rather than an int, so it can be null, whereas read and urge below start
             * at 0 when never set.
             */
            private Integer star;

            public Integer getStar() {
                return star;
            }

            public void setStar(Integer star) {
                this.star = star;
            }

            private String bljg;
            private String blsj;

            public String getBljg() {
                return bljg;
            }

            public void setBljg(String bljg) {
                this.bljg = bljg;
            }

            public String getBlsj() {
                return blsj;
            }

            public void setBlsj(String blsj) {
                this.blsj = blsj;
            }

            private String id;
            /**
             * Its accessors are named isIsNewRecord and setIsNewRecord, keeping the is prefix of
             * the field name.
             */
            private boolean isNewRecord;
            private String rwbh;
            private String ah;
            private String ajbs;
            private String cbrxm;
            private String cbrid;
            private String rwms;
            private String wcqxToChar;
            private String fbsjToChar;
            private String fbrxm;
            private String rwzt;
            private String zxcs;
            /**
             * Primitive ints, so an unset value reads as 0. They go through the Parcel with
             * writeInt and readInt, one after the other.
             */
            private int read;
            private int urge;
            private String fjsm;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getRwbh() {
                return rwbh;
            }

            public void setRwbh(String rwbh) {
                this.rwbh = rwbh;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getCbrxm() {
                return cbrxm;
            }

            public void setCbrxm(String cbrxm) {
                this.cbrxm = cbrxm;
            }

            public String getCbrid() {
                return cbrid;
            }

            public void setCbrid(String cbrid) {
                this.cbrid = cbrid;
            }

            public String getRwms() {
                return rwms;
            }

            public void setRwms(String rwms) {
                this.rwms = rwms;
            }

            public String getWcqxToChar() {
                return wcqxToChar;
            }

            public void setWcqxToChar(String wcqxToChar) {
                this.wcqxToChar = wcqxToChar;
            }

            public String getFbsjToChar() {
                return fbsjToChar;
            }

            public void setFbsjToChar(String fbsjToChar) {
                this.fbsjToChar = fbsjToChar;
            }

            public String getFbrxm() {
                return fbrxm;
            }

            public void setFbrxm(String fbrxm) {
                this.fbrxm = fbrxm;
            }

            public String getRwzt() {
                return rwzt;
            }

            public void setRwzt(String rwzt) {
                this.rwzt = rwzt;
            }

            public String getZxcs() {
                return zxcs;
            }

            public void setZxcs(String zxcs) {
                this.zxcs = zxcs;
            }

            public int getRead() {
                return read;
            }

            public void setRead(int read) {
                this.read = read;
            }

            public int getUrge() {
                return urge;
            }

            public void setUrge(int urge) {
                this.urge = urge;
            }

            public String getFjsm() {
                return fjsm;
            }

            public void setFjsm(String fjsm) {
                this.fjsm = fjsm;
            }

            public LcBean getLc() {
                return lc;
            }

            public void setLc(LcBean lc) {
                this.lc = lc;
            }

            public List<FjBean> getFj() {
                return fj;
            }

            public void setFj(List<FjBean> fj) {
                this.fj = fj;
            }

            /**
             * lc is null unless it is set or read from a Parcel. fj follows the same sharing rule
             * as DataBean.list: the getter hands out the stored reference.
             */
            private LcBean lc;
            private List<FjBean> fj;

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
             * this one is written out to keep new TaskChangeData() possible. It leaves every field
             * at its default.
             */
            public TaskChangeData() {
            }

            /**
             * Returns 0 because none of the written values is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order of these writes is the wire format. The protected constructor must read
             * the same types in the same sequence, so any field added, removed or moved here has
             * to change there at the same spot. For example, swapping only the read and urge
             * writes would give each field the other's value on the receiving side, with no error
             * raised.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                // A boolean becomes one byte, 1 for true and 0 for false. The reader treats any
                // non-zero byte as true.
                dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                dest.writeString(this.rwbh);
                dest.writeString(this.ah);
                dest.writeString(this.ajbs);
                dest.writeString(this.cbrxm);
                dest.writeString(this.cbrid);
                dest.writeString(this.rwms);
                dest.writeString(this.wcqxToChar);
                dest.writeString(this.fbsjToChar);
                dest.writeString(this.fbrxm);
                dest.writeString(this.rwzt);
                dest.writeString(this.zxcs);
                dest.writeInt(this.read);
                dest.writeInt(this.urge);
                dest.writeString(this.fjsm);
                // writeParcelable first writes the class name of lc and then calls its
                // writeToParcel. If lc is null it writes only a null marker, and readParcelable
                // then returns null.
                dest.writeParcelable(this.lc, flags);
                dest.writeString(this.bljg);
                dest.writeString(this.blsj);
                // writeTypedList writes the list size, or -1 for a null list, and then each
                // element with a presence flag before its fields. A null list comes back as null
                // and a null element comes back as null.
                dest.writeTypedList(this.fj);
            }

            /**
             * Rebuilds a record from a Parcel filled by writeToParcel. Each read consumes the next
             * value in the stream, so the statement order here is what maps values to fields.
             */
            protected TaskChangeData(Parcel in) {
                this.id = in.readString();
                this.isNewRecord = in.readByte() != 0;
                this.rwbh = in.readString();
                this.ah = in.readString();
                this.ajbs = in.readString();
                this.cbrxm = in.readString();
                this.cbrid = in.readString();
                this.rwms = in.readString();
                this.wcqxToChar = in.readString();
                this.fbsjToChar = in.readString();
                this.fbrxm = in.readString();
                this.rwzt = in.readString();
                this.zxcs = in.readString();
                this.read = in.readInt();
                this.urge = in.readInt();
                this.fjsm = in.readString();
                // The class loader of LcBean is passed so that the class name written by
                // writeParcelable can be resolved to LcBean while unparcelling.
                this.lc = in.readParcelable(LcBean.class.getClassLoader());
                this.bljg = in.readString();
                this.blsj = in.readString();
                // createTypedArrayList builds each element through FjBean.CREATOR and returns a
                // new ArrayList, so the rebuilt record never shares its list with the record that
                // was written.
                this.fj = in.createTypedArrayList(FjBean.CREATOR);
            }

            /**
             * The record kept in TaskChangeData.lc. It holds its own fj list and keeps clsj both
             * as a long and as the separate string clsjToChar; neither field is derived from the
             * other here.
             */
            public static class LcBean implements Parcelable {

                /**
                 * Used by TaskChangeData through readParcelable. createFromParcel delegates to the
                 * protected constructor below.
                 */
                public static final Creator<LcBean> CREATOR = new Creator<LcBean>() {
                    @Override
                    public LcBean createFromParcel(Parcel in) {
                        return new LcBean(in);
                    }

                    @Override
                    public LcBean[] newArray(int size) {
                        return new LcBean[size];
                    }
                };
                private String id;
                private boolean isNewRecord;
                private String sourceid;
                private String clrxm;
                private String clrid;
                private String clsjToChar;
                private int rwlx;
                private String rwmc;
                private String czsm;
                private String fjsm;
                private String dr;
                /**
                 * A long, written and read with writeLong and readLong, so its full 64-bit range
                 * survives the Parcel round trip.
                 */
                private long clsj;
                private List<FjBean> fj;

                /**
                 * Returns the stored list reference itself, or null if none was set.
                 */
                public List<FjBean> getFj() {
                    return fj;
                }

                public void setFj(List<FjBean> fj) {
                    this.fj = fj;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getSourceid() {
                    return sourceid;
                }

                public void setSourceid(String sourceid) {
                    this.sourceid = sourceid;
                }

                public String getClrxm() {
                    return clrxm;
                }

                public void setClrxm(String clrxm) {
                    this.clrxm = clrxm;
                }

                public String getClrid() {
                    return clrid;
                }

                public void setClrid(String clrid) {
                    this.clrid = clrid;
                }

                public long getClsj() {
                    return clsj;
                }

                public void setClsj(long clsj) {
                    this.clsj = clsj;
                }

                public String getClsjToChar() {
                    return clsjToChar;
                }

                public void setClsjToChar(String clsjToChar) {
                    this.clsjToChar = clsjToChar;
                }

                public int getRwlx() {
                    return rwlx;
                }

                public void setRwlx(int rwlx) {
                    this.rwlx = rwlx;
                }

                public String getRwmc() {
                    return rwmc;
                }

                public void setRwmc(String rwmc) {
                    this.rwmc = rwmc;
                }

                public String getCzsm() {
                    return czsm;
                }

                public void setCzsm(String czsm) {
                    this.czsm = czsm;
                }

                public String getFjsm() {
                    return fjsm;
                }

                public void setFjsm(String fjsm) {
                    this.fjsm = fjsm;
                }

                public String getDr() {
                    return dr;
                }

                public void setDr(String dr) {
                    this.dr = dr;
                }

                /**
                 * Kept explicit for the same reason as in TaskChangeData: the Parcel constructor
                 * would otherwise remove the default one.
                 */
                public LcBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes one boolean byte and one long, with strings and an int between them. clsj
                 * sits between clrid and clsjToChar, and the constructor below must read in that
                 * same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.sourceid);
                    dest.writeString(this.clrxm);
                    dest.writeString(this.clrid);
                    dest.writeLong(this.clsj);
                    dest.writeString(this.clsjToChar);
                    dest.writeInt(this.rwlx);
                    dest.writeString(this.rwmc);
                    dest.writeString(this.czsm);
                    dest.writeString(this.fjsm);
                    dest.writeString(this.dr);
                }

                /**
                 * Mirrors writeToParcel read for read. Reading clsj with readLong at any other
                 * position would misalign every value that follows.
                 */
                protected LcBean(Parcel in) {
                    this.id = in.readString();
                    this.isNewRecord = in.readByte() != 0;
                    this.sourceid = in.readString();
                    this.clrxm = in.readString();
                    this.clrid = in.readString();
                    this.clsj = in.readLong();
                    this.clsjToChar = in.readString();
                    this.rwlx = in.readInt();
                    this.rwmc = in.readString();
                    this.czsm = in.readString();
                    this.fjsm = in.readString();
                    this.dr = in.readString();
                }
            }

            /**
             * One entry of the fj lists in TaskChangeData and LcBean. It is flat: all six values
             * are strings except the isNewRecord flag.
             */
            public static class FjBean implements Parcelable {

                /**
                 * Passed directly to createTypedArrayList in TaskChangeData, which calls
                 * createFromParcel once for each element it finds present.
                 */
                public static final Creator<FjBean> CREATOR = new Creator<FjBean>() {
                    @Override
                    public FjBean createFromParcel(Parcel in) {
                        return new FjBean(in);
                    }

                    @Override
                    public FjBean[] newArray(int size) {
                        return new FjBean[size];
                    }
                };
                private String id;
                private boolean isNewRecord;
                private String sslc;
                private String fjlx;
                private String cclj;
                private String dr;
                private String sourceId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getSslc() {
                    return sslc;
                }

                public void setSslc(String sslc) {
                    this.sslc = sslc;
                }

                public String getFjlx() {
                    return fjlx;
                }

                public void setFjlx(String fjlx) {
                    this.fjlx = fjlx;
                }

                public String getCclj() {
                    return cclj;
                }

                public void setCclj(String cclj) {
                    this.cclj = cclj;
                }

                public String getDr() {
                    return dr;
                }

                public void setDr(String dr) {
                    this.dr = dr;
                }

                public String getSourceId() {
                    return sourceId;
                }

                public void setSourceId(String sourceId) {
                    this.sourceId = sourceId;
                }

                /**
                 * Returns 0 because nothing written below is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Seven values in a fixed order: id, the boolean byte, then five strings. The
                 * Parcel constructor reads them back in this order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.sslc);
                    dest.writeString(this.fjlx);
                    dest.writeString(this.cclj);
                    dest.writeString(this.dr);
                    dest.writeString(this.sourceId);
                }

                /**
                 * Public no-argument constructor for code that builds entries directly. All fields
                 * start null, and isNewRecord starts false.
                 */
                public FjBean() {
                }

                /**
                 * Reads the seven values in the order writeToParcel wrote them. A null string that
                 * was written comes back as null.
                 */
                protected FjBean(Parcel in) {
                    this.id = in.readString();
                    this.isNewRecord = in.readByte() != 0;
                    this.sslc = in.readString();
                    this.fjlx = in.readString();
                    this.cclj = in.readString();
                    this.dr = in.readString();
                    this.sourceId = in.readString();
                }
            }
        }
    }
}
