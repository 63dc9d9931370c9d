/*
 * Holds one case record as three levels of plain objects: the outer object, which extends
 * ExecuteBaseBean, carries one DataBean, and that DataBean carries one CaseInfoBean of twenty-four
 * String fields. Every method is a bare getter or setter, so reading a value means walking
 * getData(), then getCaseInfo(), then the field's getter, and each level stays null until its
 * setter is called. No method validates, converts or copies anything. The two nested classes
 * extend Object and override neither equals nor hashCode, so two instances with identical field
 * values still compare unequal.
 */
package com.sylavex.topline.mvp.contactdesk.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * Adds a single data slot to ExecuteBaseBean and reads no inherited member.
 */
public class AttentionCaseDetail extends ExecuteBaseBean  {

    /**
     * Null until setData is called, because the class never creates a default DataBean; a caller
     * chaining getData().getCaseInfo() must check for null at each step.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so a change made through it is seen by every holder of
     * this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean outright, with no merging of old and new
     * fields.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AttentionCaseDetail instance; it is a
     * different type from TiAnCaseDetail.DataBean even though both share the simple name.
     */
    public static class DataBean {

        /**
         * Defaults to null; no code here creates a CaseInfoBean, so one must be built and passed
         * to setCaseInfo before it can be read.
         */
        private CaseInfoBean caseInfo;

        public CaseInfoBean getCaseInfo() {
            return caseInfo;
        }

        public void setCaseInfo(CaseInfoBean caseInfo) {
            this.caseInfo = caseInfo;
        }

        /**
         * Has only the implicit no-argument constructor, so a fresh instance has all twenty-four
         * fields null until their setters run.
         */
        public static class CaseInfoBean {

            /**
             * Every field is kept as raw text, so ordering or arithmetic needs conversion by the
             * caller: compared as Strings, "10" sorts before "9" because '1' precedes '9'.
             */
            private String ajbs;
            private String lianriqi;
            private String anhao;
            private String anjianleixingdaizi;
            private String anjianleixingdaima;
            private String anjianleixing;
            private String anyou;
            private String anyoumiaoshu;
            private String bdzl;
            private String bdse;
            private String sqzxze;
            private String zxdwze;
            private String jingbanfayuan;
            private String chengbanrenid;
            private String chengbanrenname;
            private String ajjzjd;
            private String zbsy;
            private String jieanriqi;
            private String bzxr;
            private String zxyj;
            /**
             * A single String, not a collection; this class does no splitting, so any structure
             * inside the text is left to the caller to parse.
             */
            private String dsrList;
            /**
             * Stored apart from dsrList; setting one never changes the other.
             */
            private String dangshiren;
            private String type;
            private String sqr;

            /**
             * The accessors below do not follow the field order (getAjjzjd, for one, sits near the
             * end), but each reads or writes only the field of the same name.
             */
            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getLianriqi() {
                return lianriqi;
            }

            public void setLianriqi(String lianriqi) {
                this.lianriqi = lianriqi;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            public String getAnjianleixingdaizi() {
                return anjianleixingdaizi;
            }

            public void setAnjianleixingdaizi(String anjianleixingdaizi) {
                this.anjianleixingdaizi = anjianleixingdaizi;
            }

            public String getAnjianleixingdaima() {
                return anjianleixingdaima;
            }

            public void setAnjianleixingdaima(String anjianleixingdaima) {
                this.anjianleixingdaima = anjianleixingdaima;
            }

            public String getAnjianleixing() {
                return anjianleixing;
            }

            public void setAnjianleixing(String anjianleixing) {
                this.anjianleixing = anjianleixing;
            }

            public String getAnyou() {
                return anyou;
            }

            public void setAnyou(String anyou) {
                this.anyou = anyou;
            }

            public String getAnyoumiaoshu() {
                return anyoumiaoshu;
            }

            public void setAnyoumiaoshu(String anyoumiaoshu) {
                this.anyoumiaoshu = anyoumiaoshu;
            }

            public String getBdzl() {
                return bdzl;
            }

            public void setBdzl(String bdzl) {
                this.bdzl = bdzl;
            }

            public String getBdse() {
                return bdse;
            }

            public void setBdse(String bdse) {
                this.bdse = bdse;
            }

            public String getSqzxze() {
                return sqzxze;
            }

            public void setSqzxze(String sqzxze) {
                this.sqzxze = sqzxze;
            }

            public String getZxdwze() {
                return zxdwze;
            }

            public void setZxdwze(String zxdwze) {
                this.zxdwze = zxdwze;
            }

            public String getJingbanfayuan() {
                return jingbanfayuan;
            }

            public void setJingbanfayuan(String jingbanfayuan) {
                this.jingbanfayuan = jingbanfayuan;
            }

            public String getChengbanrenid() {
                return chengbanrenid;
            }

            public void setChengbanrenid(String chengbanrenid) {
                this.chengbanrenid = chengbanrenid;
            }

            public String getChengbanrenname() {
                return chengbanrenname;
            }

            public void setChengbanrenname(String chengbanrenname) {
                this.chengbanrenname = chengbanrenname;
            }

            public String getZbsy() {
                return zbsy;
            }

            public void setZbsy(String zbsy) {
                this.zbsy = zbsy;
            }

            public String getJieanriqi() {
                return jieanriqi;
            }

            public void setJieanriqi(String jieanriqi) {
                this.jieanriqi = jieanriqi;
            }

            public String getZxyj() {
                return zxyj;
            }

            public void setZxyj(String zxyj) {
                this.zxyj = zxyj;
            }

            public String getDangshiren() {
                return dangshiren;
            }

            public void setDangshiren(String dangshiren) {
                this.dangshiren = dangshiren;
            }

            /**
             * Returns the text exactly as set, or null on an instance where setDsrList was never
             * called.
             */
            public String getDsrList() {
                return dsrList;
            }

            public void setDsrList(String dsrList) {
                this.dsrList = dsrList;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAjjzjd() {
                return ajjzjd;
            }

            public void setAjjzjd(String ajjzjd) {
                this.ajjzjd = ajjzjd;
            }

            public String getSqr() {
                return sqr;
            }

            public void setSqr(String sqr) {
                this.sqr = sqr;
            }

            /**
             * Reads only bzxr; no other field feeds into it.
             */
            public String getBzxr() {
                return bzxr;
            }

            public void setBzxr(String bzxr) {
                this.bzxr = bzxr;
            }
        }
    }
}
