/*
 * Carries one article's detail record as the server returns it: the inherited GetBaseBean part
 * plus a single nested DataBean that is read and written only through plain getters and setters.
 * Nothing here checks or converts values, so whatever the payload holds reaches the caller
 * unchanged, including nulls for absent keys.
 */
package com.sylavex.topline.mvp.news.details;

import com.sylavex.topline.Base.GetBaseBean;

public class DetalisBean extends GetBaseBean {


    /**
     * Null until setData is called, so code must check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an outer DetalisBean instance; every accessor
     * uses the upper-case field names exactly as they stand.
     */
    public static class DataBean {
        /**
         * Every field is a String, including flag-like ones such as STATUS, DEL_FLAG, IS_WE_CHAT
         * and IS_LEAVE_MSG, so any numeric or yes/no test on them must parse or compare text.
         */
        private String STATUS;
        private String DEL_FLAG;
        private String IS_WE_CHAT;
        private String IS_LEAVE_MSG;
        private String AUTHOR;
        private String NAME;
        private String PUBLISH_DATE;
        private String TITLE;
        private String ID;
        private String FRONT_COVER_IMAGE;
        private String JIANJIE;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getIS_WE_CHAT() {
            return IS_WE_CHAT;
        }

        public void setIS_WE_CHAT(String IS_WE_CHAT) {
            this.IS_WE_CHAT = IS_WE_CHAT;
        }

        public String getIS_LEAVE_MSG() {
            return IS_LEAVE_MSG;
        }

        public void setIS_LEAVE_MSG(String IS_LEAVE_MSG) {
            this.IS_LEAVE_MSG = IS_LEAVE_MSG;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPUBLISH_DATE() {
            return PUBLISH_DATE;
        }

        public void setPUBLISH_DATE(String PUBLISH_DATE) {
            this.PUBLISH_DATE = PUBLISH_DATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFRONT_COVER_IMAGE() {
            return FRONT_COVER_IMAGE;
        }

        public void setFRONT_COVER_IMAGE(String FRONT_COVER_IMAGE) {
            this.FRONT_COVER_IMAGE = FRONT_COVER_IMAGE;
        }

        public String getJIANJIE() {
            return JIANJIE;
        }

        public void setJIANJIE(String JIANJIE) {
            this.JIANJIE = JIANJIE;
        }
    }
}
