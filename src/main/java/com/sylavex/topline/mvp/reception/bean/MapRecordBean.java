/*
 * Holds a track reply: ExecuteBaseBean plus one DataBean, which nests a list of
 * ForensicRecordListBean, each of which nests a list of AttachmentsBean holding a path. Data
 * therefore runs three levels deep, with case-level fields at the top, per-record fields in the
 * middle and file paths at the bottom. Every field is a String or a List, so counts, durations and
 * coordinates stay text and any arithmetic or map placement needs the caller to parse them first.
 * Lists are null until set, and the setters store the passed list itself.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

/**
 * 执行轨迹：案件信息与外勤记录（坐标、措施、附件）。
 */
public class MapRecordBean extends ExecuteBaseBean {
    /**
     * Null until setData runs; code reading the nested lists must check this first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested; holds the case-level strings together with the record list.
     */
    public static class DataBean {
        private String anjianbiaoshi;
        private String anhao;
        private String chengbanrenId;
        private String chengbanrenName;
        /**
         * Both this and the next field are strings, so a missing value is null rather than 0, and
         * any sum or comparison needs parsing.
         */
        private String waiqinbanlicishu;
        private String waiqinbanlishichang;
        /**
         * Null, not empty, when never set, so looping over it without a null check throws
         * NullPointerException.
         */
        private List<ForensicRecordListBean> forensicRecordList;

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getChengbanrenId() {
            return chengbanrenId;
        }

        public void setChengbanrenId(String chengbanrenId) {
            this.chengbanrenId = chengbanrenId;
        }

        public String getChengbanrenName() {
            return chengbanrenName;
        }

        public void setChengbanrenName(String chengbanrenName) {
            this.chengbanrenName = chengbanrenName;
        }

        public String getWaiqinbanlicishu() {
            return waiqinbanlicishu;
        }

        public void setWaiqinbanlicishu(String waiqinbanlicishu) {
            this.waiqinbanlicishu = waiqinbanlicishu;
        }

        public String getWaiqinbanlishichang() {
            return waiqinbanlishichang;
        }

        public void setWaiqinbanlishichang(String waiqinbanlishichang) {
            this.waiqinbanlishichang = waiqinbanlishichang;
        }

        public List<ForensicRecordListBean> getForensicRecordList() {
            return forensicRecordList;
        }

        public void setForensicRecordList(List<ForensicRecordListBean> forensicRecordList) {
            this.forensicRecordList = forensicRecordList;
        }

        public static class ForensicRecordListBean {
            private String id;
            /**
             * lat and lng are strings; a caller turning them into a map point must parse both and
             * handle null or non-numeric text, for example "30.5" parses to 30.5.
             */
            private String lat;
            private String lng;
            private String position;
            private String measureName;
            private String creatorName;
            private String createTime;
            /**
             * Each record keeps its own attachment list, which may be null independently of the
             * other records.
             */
            private List<AttachmentsBean> attachments;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getMeasureName() {
                return measureName;
            }

            public void setMeasureName(String measureName) {
                this.measureName = measureName;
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

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<AttachmentsBean> attachments) {
                this.attachments = attachments;
            }

            /**
             * Holds a single path string per attachment, with no type or size.
             */
            public static class AttachmentsBean {
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }
}
