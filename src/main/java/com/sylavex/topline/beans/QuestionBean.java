/*
 * Carries the chapter list for expert Q&A as DataBean rows.
 */
package com.sylavex.topline.beans;

import java.util.List;

/**
 * 专家问答的目录（章节）：每项为目录名和分类 id。
 */
public class QuestionBean extends ExecuteBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * pkClassId identifies the chapter; dirName is only its display text.
     */
    public static class DataBean {
        private String dirName;
        private String pkClassId;

        public String getDirName() {
            return dirName;
        }

        public String getPkClassId() {
            return pkClassId;
        }
    }
}
