/*
 * Adds one nested data object to ExecuteBaseBean; getData() is null until setData runs, and the
 * object's two strings are null when unset.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 制作好的文书：id 与 docx 存储路径。
 */
public class ExeDocMakeBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {
        private String id;
        private String docxUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDocxUrl() {
            return docxUrl;
        }

        public void setDocxUrl(String docxUrl) {
            this.docxUrl = docxUrl;
        }
    }
}
