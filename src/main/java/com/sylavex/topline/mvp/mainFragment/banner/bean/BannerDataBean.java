/*
 * Holds a banner list response: the inherited base fields plus a list of DataBean entries, each
 * with a title, a cover image string, an ID and two flag strings, all behind plain getters and
 * setters.
 */
package com.sylavex.topline.mvp.mainFragment.banner.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class BannerDataBean extends GetBaseBean {

    /**
     * Stays null until setData is called; no empty list is created.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String TITLE;
        private String FRONT_COVER_IMAGE;
        private String ID;
        /**
         * isWeChat and isLeaveMsg are strings, not booleans, so readers compare their text; both
         * stay null until set.
         */
        private String isWeChat;
        private String isLeaveMsg;



        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getIsWeChat() {
            return isWeChat;
        }

        public void setIsWeChat(String isWeChat) {
            this.isWeChat = isWeChat;
        }

        public String getIsLeaveMsg() {
            return isLeaveMsg;
        }

        public void setIsLeaveMsg(String isLeaveMsg) {
            this.isLeaveMsg = isLeaveMsg;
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
    }
}
