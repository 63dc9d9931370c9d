/*
 * Carries one page of expert Q&A questions: data holds the records list and a total count.
 */
package com.sylavex.topline.db.beans;

import com.sylavex.topline.beans.ExecuteBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家问答的问题列表（分页）：data.records 是问题，data.total 是总条数（字符串）。
 * 一条问题整体放进 Intent 传给 ExpertAnswerActivity，所以 RecordsBean 可序列化。
 */
public class ExecutiveSpecificationDetailBeanNew extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the page contents; records is null when absent and total is a string the caller must
     * parse.
     */
    public static class DataBean {
        private List<RecordsBean> records;
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        /**
         * One question row, carried whole in an Intent extra, so every field must stay
         * serializable.
         */
        public static class RecordsBean implements Serializable {
            private String pkQuestion;
            private String title;
            private String vdescription;
            private String pkUserName;
            private String cropName;
            private String createTime;
            /**
             * browse and answerTimes are ints, so missing counts read as 0.
             */
            private int browse;
            private int answerTimes;

            public String getPkQuestion() {
                return pkQuestion;
            }

            public String getTitle() {
                return title;
            }

            public String getVdescription() {
                return vdescription;
            }

            public String getPkUserName() {
                return pkUserName;
            }

            public String getCropName() {
                return cropName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getBrowse() {
                return browse;
            }

            public int getAnswerTimes() {
                return answerTimes;
            }
        }
    }
}
