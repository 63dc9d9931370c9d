/*
 * Carries one question with its full detail and the list of answers given to it, read through
 * getters only.
 */
package com.sylavex.topline.beans;

import java.util.List;

/**
 * 一个问题的详情和它的回答。
 */
public class QuestionSearchBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Question header fields; the string fields, including createTime, are kept exactly as
     * received and are never parsed here.
     */
    public static class DataBean {
        private String title;
        private String pkUserName;
        private String cropName;
        private String vdescription;
        private String createTime;
        /**
         * browse is an int, so a missing view count reads as 0.
         */
        private int browse;
        /**
         * Stays null, rather than an empty list, when the response has no answers, so callers must
         * check before iterating.
         */
        private List<QuestionAnswerBean> questionAnswer;

        public String getTitle() {
            return title;
        }

        public String getPkUserName() {
            return pkUserName;
        }

        public String getCropName() {
            return cropName;
        }

        public String getVdescription() {
            return vdescription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getBrowse() {
            return browse;
        }

        public List<QuestionAnswerBean> getQuestionAnswer() {
            return questionAnswer;
        }

        /**
         * One answer: its text, its time as a raw string, and the answerer's organisation name.
         */
        public static class QuestionAnswerBean {
            private String vdescription;
            private String answerTime;
            private String cropName;

            public String getVdescription() {
                return vdescription;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public String getCropName() {
                return cropName;
            }
        }
    }
}
