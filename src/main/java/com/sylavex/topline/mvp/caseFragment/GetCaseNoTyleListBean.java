/*
 * Carries a case-number type dictionary as a list of label/value rows.
 */
package com.sylavex.topline.mvp.caseFragment;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 案件字号列表（GET_CASE_NOTYPE_LIST）：data 为字典项，LABEL 显示、VALUE 作为查询参数
 */
public class GetCaseNoTyleListBean extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The upper-case field names are used as written, so a parser that maps by field name
         * expects the keys LABEL and VALUE.
         */
        private String LABEL;
        private String VALUE;

        public String getLABEL() {
            return LABEL;
        }

        public void setLABEL(String LABEL) {
            this.LABEL = LABEL;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }
    }
}
