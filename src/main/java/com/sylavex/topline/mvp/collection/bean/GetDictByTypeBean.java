package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

public class GetDictByTypeBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String label;
        private String value;
        private int bgColor;
        private int textColor;
        public DataBean() {}

        public String getLabel() {
            return label;
        }
        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }

        public int getBgColor() {
            return bgColor;
        }
        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getTextColor() {
            return textColor;
        }
        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }
}
