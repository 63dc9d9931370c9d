/*
 * Carries a lookup list of label/value pairs, where label is what is shown and value is what is
 * sent back.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 执行措施/事件类型字典：显示名 label 和取值 value。
 */
public class NewGetIncidentType extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Both fields have getters only and stay null when absent from the response.
     */
    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
