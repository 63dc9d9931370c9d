/*
 * Holds a court-list response built on ExecuteDataBean rather than GetBaseBean. Its data is typed
 * as a list of DataBean courts, each with a type number, a grade string and a focus marker.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.beans.CourtIdNameBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import java.util.List;

/**
 * 关注法院树（ExecuteConstants.focusTree）：isFocus "1" 为已关注
 */
public class NewMFContactsBean extends ExecuteDataBean<List<NewMFContactsBean.DataBean>> {

    /**
     * 一个法院
     */
    public static class DataBean extends CourtIdNameBean {
        private int type;
        private String grade;
        /**
         * A String, so a check against the followed value compares text, not a number.
         */
        private String isFocus;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

    }

}
