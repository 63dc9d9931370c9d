/*
 * Pairs a shared BaseInfo header with five String fields of its own, each behind a getter and
 * setter that store and return values unchanged.
 */
package com.sylavex.topline.Base.policeassist;

public class JudicialDetention {

    private String remarks;
    /**
     * Held by reference; if the same BaseInfo object is set on several beans, a change made
     * through one is seen by all of them.
     */
    private BaseInfo baseInfo;
    private String juliujuedingdanwei;
    private String juliuriqi;
    /**
     * Kept as a String, so a caller that needs a count must parse it and handle blank or
     * non-numeric text.
     */
    private String juliutianshu;
    private String yuanyin;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getJuliujuedingdanwei() {
        return juliujuedingdanwei;
    }

    public void setJuliujuedingdanwei(String juliujuedingdanwei) {
        this.juliujuedingdanwei = juliujuedingdanwei;
    }

    public String getJuliuriqi() {
        return juliuriqi;
    }

    public void setJuliuriqi(String juliuriqi) {
        this.juliuriqi = juliuriqi;
    }

    public String getJuliutianshu() {
        return juliutianshu;
    }

    public void setJuliutianshu(String juliutianshu) {
        this.juliutianshu = juliutianshu;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
