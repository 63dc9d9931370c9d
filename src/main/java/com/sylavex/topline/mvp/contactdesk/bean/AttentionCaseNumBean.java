/*
 * Holds the count response for supervised cases: data carries the in-progress and finished counts
 * as strings, not numbers.
 */
package com.sylavex.topline.mvp.contactdesk.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 我监督的案件：办理中与已办结件数。
 */
public class AttentionCaseNumBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * TiAnCaseNumBean extends this class without changes, so editing these fields also changes the
     * proposal count response.
     */
    public static class DataBean {
        private String banlizhong;
        private String yibanjie;

        public String getBanlizhong() {
            return banlizhong;
        }

        public void setBanlizhong(String banlizhong) {
            this.banlizhong = banlizhong;
        }

        public String getYibanjie() {
            return yibanjie;
        }

        public void setYibanjie(String yibanjie) {
            this.yibanjie = yibanjie;
        }
    }
}
