package com.sylavex.topline.mvp.reception.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

/**
 * 文书模板的填写项；fieldType 1 单行输入、2 二选一、3 下拉选择、4 多行输入、5 日期，同时作为列表的 itemType。
 */
public class DocMakeBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {
        private int itemType;
        private int fieldType;
        private String fieldName;
        private String fieldParam;
        private int fieldLength;
        private String placeHolder;
        private String autofillContent;
        private String showText;
        private String combinationSwitchText;
        private List<SelectDataJSONBean> selectDataJSON;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getFieldType() {
            return fieldType;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldParam() {
            return fieldParam;
        }

        public void setFieldParam(String fieldParam) {
            this.fieldParam = fieldParam;
        }

        public int getFieldLength() {
            return fieldLength;
        }

        public void setFieldLength(int fieldLength) {
            this.fieldLength = fieldLength;
        }

        public String getPlaceHolder() {
            return placeHolder;
        }

        public void setPlaceHolder(String placeHolder) {
            this.placeHolder = placeHolder;
        }

        public String getAutofillContent() {
            return autofillContent;
        }

        public void setAutofillContent(String autofillContent) {
            this.autofillContent = autofillContent;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        public String getCombinationSwitchText() {
            return combinationSwitchText;
        }

        public void setCombinationSwitchText(String combinationSwitchText) {
            this.combinationSwitchText = combinationSwitchText;
        }

        public List<SelectDataJSONBean> getSelectDataJSON() {
            return selectDataJSON;
        }

        public void setSelectDataJSON(List<SelectDataJSONBean> selectDataJSON) {
            this.selectDataJSON = selectDataJSON;
        }

        public static class SelectDataJSONBean {
            private String showName;
            private String combinationSwitch;
            private String switchField;

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getCombinationSwitch() {
                return combinationSwitch;
            }

            public void setCombinationSwitch(String combinationSwitch) {
                this.combinationSwitch = combinationSwitch;
            }

            public String getSwitchField() {
                return switchField;
            }

            public void setSwitchField(String switchField) {
                this.switchField = switchField;
            }
        }
    }
}
