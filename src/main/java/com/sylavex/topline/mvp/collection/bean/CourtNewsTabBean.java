/*
 * Describes the news tab list. The response data is a List of DataBean, each a tab with a code, a
 * name and two colour ints.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.GetDataBean;
import java.util.List;

public class CourtNewsTabBean extends GetDataBean<List<CourtNewsTabBean.DataBean>> {

    public static class DataBean {
        private String code;
        private String name;
        /**
         * Colours are stored as plain ints and are 0 when not set.
         */
        private int bgColor;
        private int textColor;
        public DataBean() {}
        /**
         * Builds a tab directly with all four values. The empty constructor instead leaves the
         * strings null and the colours 0.
         */
        public DataBean(String code, String name, int bgColor, int textColor) { this.code = code; this.name = name; this.bgColor = bgColor; this.textColor = textColor; }

        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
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
