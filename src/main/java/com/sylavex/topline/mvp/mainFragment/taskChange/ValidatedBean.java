/*
 * Holds a server response parsed with Gson, on top of GetBaseBean's common fields. It carries a
 * data object with cbrId, courtId, ajbs and a message string. Any key missing from the JSON leaves
 * its field null.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import com.google.gson.annotations.SerializedName;
import com.sylavex.topline.Base.GetBaseBean;

public class ValidatedBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing ValidatedBean instance.
     */
    public static class DataBean {

        private String cbrId;
        private String courtId;
        private String ajbs;
        /**
         * Gson reads and writes this under the JSON key "message", so renaming the Java field does
         * not change the expected payload.
         */
        @SerializedName("message")
        private String messageX;

        public String getCbrId() {
            return cbrId;
        }

        public void setCbrId(String cbrId) {
            this.cbrId = cbrId;
        }

        public String getCourtId() {
            return courtId;
        }

        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }
    }
}
