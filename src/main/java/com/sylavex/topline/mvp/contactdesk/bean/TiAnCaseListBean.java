/*
 * Holds one page of the user's proposals. data carries the paging fields from RecordsPageBean and
 * a list of RecordsBean. MyProposalAdapter joins niandu and tianhao into one number, shows
 * laiwentimu and chengbanfayuan, and reads status "1" as finished.
 */
package com.sylavex.topline.mvp.contactdesk.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.RecordsPageBean;

/**
 * 我的建议提案分页列表。
 */
public class TiAnCaseListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordsPageBean<DataBean.RecordsBean> {

        /**
         * Every field is a String that stays null when it is not set; the adapter guards only
         * niandu and tianhao against null.
         */
        public static class RecordsBean {
            private String id;
            private String niandu;
            private String tianhao;
            private String laiwentimu;
            /**
             * The list row shows this field directly, while the detail bean also has a separate
             * name field that the detail screen prefers over it.
             */
            private String chengbanfayuan;
            private String laiwenriqi;
            /**
             * Compared only with "1"; any other value, null included, is shown as in progress.
             */
            private String status;
            private String gid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNiandu() {
                return niandu;
            }

            public void setNiandu(String niandu) {
                this.niandu = niandu;
            }

            public String getTianhao() {
                return tianhao;
            }

            public void setTianhao(String tianhao) {
                this.tianhao = tianhao;
            }

            public String getLaiwentimu() {
                return laiwentimu;
            }

            public void setLaiwentimu(String laiwentimu) {
                this.laiwentimu = laiwentimu;
            }

            public String getChengbanfayuan() {
                return chengbanfayuan;
            }

            public void setChengbanfayuan(String chengbanfayuan) {
                this.chengbanfayuan = chengbanfayuan;
            }

            public String getLaiwenriqi() {
                return laiwenriqi;
            }

            public void setLaiwenriqi(String laiwenriqi) {
                this.laiwenriqi = laiwenriqi;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }
        }
    }
}
