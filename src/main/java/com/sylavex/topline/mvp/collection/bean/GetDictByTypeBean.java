/*
 * Dictionary entries: label and value come from LabelValueBean, and each entry adds background and
 * text colour ints, both 0 until set.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.LabelValueBean;
import java.util.List;

/**
 * data is a List of DataBean through the GetDataBean type argument.
 */
public class GetDictByTypeBean extends GetDataBean<List<GetDictByTypeBean.DataBean>> {

    public static class DataBean extends LabelValueBean {
        private int bgColor;
        private int textColor;
        public DataBean() {}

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
