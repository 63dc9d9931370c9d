/*
 * Holds a case-detail response: GetBaseBean plus a data list of CaseDev records that
 * CaseDevAdapter renders one per row. Every field is a plain String left null when not set. The
 * adapter passes each one through TextMessageUtils.textIsNotNull or checks it with
 * TextUtils.isEmpty before display.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class CaseDevBean extends GetBaseBean {

    /**
     * Stays null until setData is called.
     */
    private List<CaseDev> data;

    public List<CaseDev> getData() {
        return data;
    }

    public void setData(List<CaseDev> data) {
        this.data = data;
    }



    /**
     * One row of the list. The first item shows only lianriqi and the four zxyj fields, and every
     * later item shows the case fields instead.
     */
    public static class CaseDev {

        private String ajbs;
        /**
         * Bound to tv_ah on rows after the first. biaodi goes to tv_subject_matter through
         * TextviewUtilsAddYuanBrackets, anyou to tv_case_reason, yuangao to tv_plaintiff, beigao
         * to defendant, jbfy to tv_fy, chengbanren to tv_cbr and jieanriqi to tv_finish_date.
         */
        private String ah;
        private String biaodi;
        private String anyou;
        private String yuangao;
        private String beigao;
        private String jbfy;
        private String chengbanren;
        private String jieanfangshi;
        private String jieanriqi;
        /**
         * The one field shown on every row, in tv_case_date: gray on the first row and dark on the
         * rest.
         */
        private String lianriqi;
        /**
         * 执行与监督部分数据
         */
        private String zxyjwswh;// 文书号
        /**
         * Each of these four fields also sets visibility: when empty, its line in the first row's
         * document block is set GONE.
         */
        private String zxyjlx; // 文书类型
        private String zxyjzw; // 执行文书内容
        private String zxyjzwsxrq; // 文书生效日期

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getLianriqi() {
            return lianriqi;
        }

        public void setLianriqi(String lianriqi) {
            this.lianriqi = lianriqi;
        }

        public String getAnyou() {
            return anyou;
        }

        public void setAnyou(String anyou) {
            this.anyou = anyou;
        }

        public String getBiaodi() {
            return biaodi;
        }

        public void setBiaodi(String biaodi) {
            this.biaodi = biaodi;
        }

        public String getYuangao() {
            return yuangao;
        }

        public void setYuangao(String yuangao) {
            this.yuangao = yuangao;
        }

        public String getBeigao() {
            return beigao;
        }

        public void setBeigao(String beigao) {
            this.beigao = beigao;
        }

        public String getJbfy() {
            return jbfy;
        }

        public void setJbfy(String jbfy) {
            this.jbfy = jbfy;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }

        public String getJieanfangshi() {
            return jieanfangshi;
        }

        public void setJieanfangshi(String jieanfangshi) {
            this.jieanfangshi = jieanfangshi;
        }

        public String getJieanriqi() {
            return jieanriqi;
        }

        public void setJieanriqi(String jieanriqi) {
            this.jieanriqi = jieanriqi;
        }

        public String getZxyjwswh() {
            return zxyjwswh;
        }

        public void setZxyjwswh(String zxyjwswh) {
            this.zxyjwswh = zxyjwswh;
        }

        public String getZxyjlx() {
            return zxyjlx;
        }

        public void setZxyjlx(String zxyjlx) {
            this.zxyjlx = zxyjlx;
        }

        public String getZxyjzw() {
            return zxyjzw;
        }

        public void setZxyjzw(String zxyjzw) {
            this.zxyjzw = zxyjzw;
        }

        public String getZxyjzwsxrq() {
            return zxyjzwsxrq;
        }

        public void setZxyjzwsxrq(String zxyjzwsxrq) {
            this.zxyjzwsxrq = zxyjzwsxrq;
        }
    }


}
