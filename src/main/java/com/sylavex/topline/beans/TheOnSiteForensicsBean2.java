/*
 * Maps a paged response of on-site forensic records into three nested levels. The outer class adds
 * a DataBean to GetBaseBean. DataBean holds paging numbers and a list of OnSiteForensics, and each
 * OnSiteForensics holds a record's case, measure, location and creator fields plus a list of
 * ForensicRecordBodyBean attachment entries. Data is read from the top down: getData, then
 * getList, then getForensicRecordBody, then a single entry. Every field is public, and most also
 * have a getter and setter that read or assign the field directly, with no copying, checks or
 * conversion. A list taken from a getter is therefore the live list held by its parent.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single data field to GetBaseBean; the sample above shows that field with a count of 31
 * and five records in its list.
 */
public class TheOnSiteForensicsBean2 extends GetBaseBean {


    /**
     * count : 31
     * emcount : 1
     * firstResult : 0
     * last : 4
     * list : [{"ah":"11111111","ajbs":"238999942575","content":"测试添加2","dr":0,"forensicRecordBody":[{"ah":"11111111","ajbs":"238999942575","dr":"0","ts":"2021-09-27 09:42:18","visible":0,"vposition":"","vlat":0.0,"vlng":0.0}],"measurename":"电子证据","measuretype":"1","pkforensicrecord":"1832653272312474424","smcount":0,"sourceId":"0","tcreatetime":"2021-09-27 09:42:18","ts":"2021-09-27 09:42:18","unitcode":"37012600000000","vlat":0.0,"vlng":0.0},{"ah":"11111111","ajbs":"238999942575","content":"测试","dr":0,"forensicRecordBody":[],"measurename":"电子证据","measuretype":"1","pkforensicrecord":"1832652481251200767","smcount":0,"sourceId":"0","tcreatetime":"2021-09-27 09:39:03","ts":"2021-09-27 09:39:03","unitcode":"37012600000000","vlat":0.0,"vlng":0.0},{"ah":"","ajbs":"238999938786","content":"","dr":0,"ts":"2021-09-23 17:20:06","visible":0,"sendstate":1,"vlat":0.0,"vlng":0.0},{"ah":"11111111","ajbs":"238999942575","content":"11111","dr":0,"forensicRecordBody":[{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652082501648387","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:28","ts":"2021-09-27 09:37:28"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652301047623683","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:55","ts":"2021-09-27 09:37:55"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652524291174403","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:48","ts":"2021-09-27 09:38:48"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652260369678338","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:45","ts":"2021-09-27 09:37:45"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652629308510210","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:39:13","ts":"2021-09-27 09:39:13"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652545066729476","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:53","ts":"2021-09-27 09:38:53"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":71,"pkCaseAttachment":"1832652322522574852","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:00","ts":"2021-09-27 09:38:00"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":70,"pkCaseAttachment":"1832652070176489479","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:25","ts":"2021-09-27 09:37:25"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":70,"pkCaseAttachment":"1832652609128497161","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:39:08","ts":"2021-09-27 09:39:08"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":70,"pkCaseAttachment":"1832652057900060682","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:23","ts":"2021-09-27 09:37:23"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":70,"pkCaseAttachment":"1832652033100505098","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:18","ts":"2021-09-27 09:37:18"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":70,"pkCaseAttachment":"1832652485251866636","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:38","ts":"2021-09-27 09:38:38"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":51,"pkCaseAttachment":"1832652361326473220","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:10","ts":"2021-09-27 09:38:10"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":51,"pkCaseAttachment":"1832652505085375492","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:38:43","ts":"2021-09-27 09:38:43"},{"ah":"11111111","ajbs":"238999942575","ccreator":"","itype":51,"pkCaseAttachment":"1832652097766644746","pkforensicrecord":"1832652024374963203","tcreatetime":"2021-09-27 09:37:31","ts":"2021-09-27 09:37:31"}],"measurename":"电子证据","measuretype":"1","pkforensicrecord":"1832652024374963203","smcount":0,"sourceId":"0","tcreatetime":"2021-09-27 09:36:44","ts":"2021-09-27 09:36:44","unitcode":"37012600000000","vlat":0.0,"vlng":0.0},{"ah":"11111111","ajbs":"238999942575","content":"","dr":0,"ts":"2021-09-23 17:20:17","visible":0,"sendstate":1,"vlat":0.0,"vlng":0.0}]
     * maxResults : 10
     * pageIndex : 1
     * pageNo : 4
     * pageSize : 10
     */

    public DataBean data;

    /**
     * Returns the stored DataBean itself, which is null until a value is assigned.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so later changes to the passed object show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds paging numbers and one page of records. The sample pairs count 31 and pageSize 10 with
     * last 4, which equals 31 divided by 10 rounded up. In that sample firstResult is 0 and
     * maxResults is 10.
     */
    public static class DataBean {
        public int count;
        public int emcount;
        public int firstResult;
        public int last;
        public int maxResults;
        public int pageIndex;
        public int pageSize;
        /**
         * The sample list mixes full records with short ones that carry only case, content, time
         * and coordinate values. Fields such as measurename, pkforensicrecord or
         * forensicRecordBody can therefore be absent on an entry, and readers should allow for
         * null.
         */
        public ArrayList<OnSiteForensics> list;

        /**
         * These accessors, through setList, read and assign the fields directly, with no range
         * checks on the int values.
         */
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

        public int getEmcount() {
            return emcount;
        }

        public void setEmcount(int emcount) {
            this.emcount = emcount;
        }

        /**
         * Returns the live list, which may be null, so adding or removing through it changes the
         * page this DataBean holds.
         */
        public ArrayList<DataBean.OnSiteForensics> getList() {
            return list;
        }

        /**
         * Stores the given list by reference; passing null leaves the page with no records.
         */
        public void setList(ArrayList<DataBean.OnSiteForensics> list) {
            this.list = list;
        }

        /**
         * One forensic record: case fields ah and ajbs, content, measure name and type, its own
         * pkforensicrecord key, location as vposition, vlat and vlng, creator, visibility and
         * chain fields, plus its attachment entries in forensicRecordBody.
         */
        public static class OnSiteForensics {
            /**
             * ah : 11111111
             * ajbs : 238999942575
             * content : 测试添加2
             * dr : 0
             * forensicRecordBody : [{"ah":"11111111","ajbs":"238999942575","dr":"0","ts":"2021-09-27 09:42:18","visible":0,"vposition":"","vlat":0,"vlng":0}]
             * measurename : 电子证据
             * measuretype : 1
             * pkforensicrecord : 1832653272312474424
             * smcount : 0
             * sourceId : 0
             * tcreatetime : 2021-09-27 09:42:18
             * ts : 2021-09-27 09:42:18
             * unitcode : 37012600000000
             * vlat : 0
             * vlng : 0
             */

            public boolean isNewRecord;
            public String ah;
            public String ajbs;
            public String content;
            /**
             * dr and smcount are ints, and the sample gives 0 for both.
             */
            public int dr;
            public String measurename;
            /**
             * measuretype is text, which matches the quoted "1" in the sample and differs from the
             * int measuretype in OnsiteForensicRecordBodyBean.
             */
            public String measuretype;
            public String pkforensicrecord;
            public int smcount;
            public String sourceId;
            public String tcreatetime;
            public String ts;
            public String unitcode;
            /**
             * vlat and vlng are strings although the sample gives them as the number 0.0, so
             * callers must parse them before using them as coordinates.
             */
            public String vlat;
            public String vlng;
            public String ccreator;
            public String ccreatorname;
            public String vposition;
            public int visible;
            /**
             * isUpload and sourcePid have no getter or setter and are read only as public fields.
             */
            public String isUpload;

            public String sourcePid;

            /**
             * This accessor and the ones after it return or assign the field directly, with no
             * trimming or null handling.
             */
            public String getCcreator() {
                return ccreator;
            }

            public void setCcreator(String ccreator) {
                this.ccreator = ccreator;
            }

            public String getCcreatorname() {
                return ccreatorname;
            }

            public void setCcreatorname(String ccreatorname) {
                this.ccreatorname = ccreatorname;
            }

            public String getVposition() {
                return vposition;
            }

            public void setVposition(String vposition) {
                this.vposition = vposition;
            }

            public int getVisible() {
                return visible;
            }

            public void setVisible(int visible) {
                this.visible = visible;
            }

            /**
             * blocklock is a string here, as in OnsiteForensicRecordBodyBean, and has its own
             * getter and setter below.
             */
            public String blocklock;

            public String getBlocklock() {
                return blocklock;
            }

            public void setBlocklock(String blocklock) {
                this.blocklock = blocklock;
            }

            /**
             * The getter for isNewRecord is named isIsNewRecord, so JavaBeans introspection
             * reports it as a property called isNewRecord.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getPkforensicrecord() {
                return pkforensicrecord;
            }

            public void setPkforensicrecord(String pkforensicrecord) {
                this.pkforensicrecord = pkforensicrecord;
            }

            public String getTcreatetime() {
                return tcreatetime;
            }

            public void setTcreatetime(String tcreatetime) {
                this.tcreatetime = tcreatetime;
            }

            /**
             * ah : 11111111
             * ajbs : 238999942575
             * ccreator :
             * itype : 71
             * pkCaseAttachment : 1832652082501648387
             * pkforensicrecord : 1832652024374963203
             * tcreatetime : 2021-09-27 09:37:28
             * ts : 2021-09-27 09:37:28
             */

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
            /**
             * Attachment entries for this record. The sample has records without this key and one
             * with an empty array, so readers should handle both null and empty. In the sample
             * record with fifteen entries, each entry repeats that record's own pkforensicrecord.
             */
            public List<ForensicRecordBodyBean> forensicRecordBody;

            public String getMeasuretype() {
                return measuretype;
            }

            public void setMeasuretype(String measuretype) {
                this.measuretype = measuretype;
            }

            public String getMeasurename() {
                return measurename;
            }

            public void setMeasurename(String measurename) {
                this.measurename = measurename;
            }

            public String getUnitcode() {
                return unitcode;
            }

            public void setUnitcode(String unitcode) {
                this.unitcode = unitcode;
            }

            /**
             * Returns the raw text with no parsing, so "0.0" stays a string and an absent value
             * stays null.
             */
            public String getVlat() {
                return vlat;
            }

            public void setVlat(String vlat) {
                this.vlat = vlat;
            }

            public String getVlng() {
                return vlng;
            }

            public void setVlng(String vlng) {
                this.vlng = vlng;
            }

            public int getDr() {
                return dr;
            }

            public void setDr(int dr) {
                this.dr = dr;
            }

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public int getSmcount() {
                return smcount;
            }

            public void setSmcount(int smcount) {
                this.smcount = smcount;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            /**
             * Returns the live list or null, with no defensive copy.
             */
            public List<ForensicRecordBodyBean> getForensicRecordBody() {
                return forensicRecordBody;
            }

            /**
             * Stores the caller's list by reference; later edits to it show through
             * getForensicRecordBody.
             */
            public void setForensicRecordBody(List<ForensicRecordBodyBean> forensicRecordBody) {
                this.forensicRecordBody = forensicRecordBody;
            }

            /**
             * One attachment entry of a record: case fields, creator, type code itype, attachment
             * key pkCaseAttachment, the owning pkforensicrecord, file path vpath, times,
             * visibility and dr.
             */
            public static class ForensicRecordBodyBean {
                public boolean isNewRecord;
                public String ah;
                public String ajbs;
                public String ccreator;
                public String ccreatorname;
                /**
                 * itype is an int; the sample's fifteen entries on one record carry 71, 70 or 51,
                 * seven, five and three of them respectively.
                 */
                public int itype;
                public String pkCaseAttachment;
                /**
                 * Holds the parent record's key; nothing in this class checks that it matches the
                 * OnSiteForensics holding the entry.
                 */
                public String pkforensicrecord;
                public String tcreatetime;
                public String ts;
                public int visible;

                public String vposition;
                public int dr;
                /**
                 * vpath has a getter and setter but appears in none of the sample entries, so on
                 * such entries it stays null.
                 */
                public String vpath;

                /**
                 * Named isIsNewRecord like the parent record's getter, and returns the field
                 * unchanged.
                 */
                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getPkCaseAttachment() {
                    return pkCaseAttachment;
                }

                public void setPkCaseAttachment(String pkCaseAttachment) {
                    this.pkCaseAttachment = pkCaseAttachment;
                }

                public int getItype() {
                    return itype;
                }

                public void setItype(int itype) {
                    this.itype = itype;
                }

                public String getVpath() {
                    return vpath;
                }

                public void setVpath(String vpath) {
                    this.vpath = vpath;
                }

                public String getTcreatetime() {
                    return tcreatetime;
                }

                public void setTcreatetime(String tcreatetime) {
                    this.tcreatetime = tcreatetime;
                }

                public String getCcreator() {
                    return ccreator;
                }

                public void setCcreator(String ccreator) {
                    this.ccreator = ccreator;
                }

                public String getCcreatorname() {
                    return ccreatorname;
                }

                public void setCcreatorname(String ccreatorname) {
                    this.ccreatorname = ccreatorname;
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

                public String getVposition() {
                    return vposition;
                }

                public void setVposition(String vposition) {
                    this.vposition = vposition;
                }

                public int getDr() {
                    return dr;
                }

                public void setDr(int dr) {
                    this.dr = dr;
                }

                public String getTs() {
                    return ts;
                }

                public void setTs(String ts) {
                    this.ts = ts;
                }

                /**
                 * Returns the parent key as stored, which may be null, as in the first sample
                 * record's entry, which has no such key.
                 */
                public String getPkforensicrecord() {
                    return pkforensicrecord;
                }

                public void setPkforensicrecord(String pkforensicrecord) {
                    this.pkforensicrecord = pkforensicrecord;
                }



                /**
                 * visible is an int, and the sample gives 0; this pair returns and stores it
                 * unchanged.
                 */
                public int getVisible() {
                    return visible;
                }

                public void setVisible(int visible) {
                    this.visible = visible;
                }
            }
        }
    }
}
