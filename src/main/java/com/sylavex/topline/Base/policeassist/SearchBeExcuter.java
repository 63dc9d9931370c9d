/*
 * Combines a BaseInfo header with seven String fields, each behind a getter and setter that do no
 * checking, so every value is null until set and reads back exactly as stored.
 */
package com.sylavex.topline.Base.policeassist;

public class SearchBeExcuter {

    /**
     * remarks also appears in JudicialDetention and SearchCarAssist, but each class declares its
     * own field; no shared superclass carries it.
     */
    private String remarks;
    private String shenfenxinxi;
    private String cheliangdengjixinxi;
    private String churujingxinxi;
    private String shangwangxinxi;
    private String shoujidingweixinxi;
    private String zhusuxinxi;
    /**
     * Declared last but plays the same header role as in the sibling classes. It stays null unless
     * setBaseInfo is called, so getBaseInfo().getAnhao() needs a null check.
     */
    private BaseInfo baseInfo;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShenfenxinxi() {
        return shenfenxinxi;
    }

    public void setShenfenxinxi(String shenfenxinxi) {
        this.shenfenxinxi = shenfenxinxi;
    }

    public String getCheliangdengjixinxi() {
        return cheliangdengjixinxi;
    }

    public void setCheliangdengjixinxi(String cheliangdengjixinxi) {
        this.cheliangdengjixinxi = cheliangdengjixinxi;
    }

    public String getChurujingxinxi() {
        return churujingxinxi;
    }

    public void setChurujingxinxi(String churujingxinxi) {
        this.churujingxinxi = churujingxinxi;
    }

    public String getShangwangxinxi() {
        return shangwangxinxi;
    }

    public void setShangwangxinxi(String shangwangxinxi) {
        this.shangwangxinxi = shangwangxinxi;
    }

    public String getShoujidingweixinxi() {
        return shoujidingweixinxi;
    }

    public void setShoujidingweixinxi(String shoujidingweixinxi) {
        this.shoujidingweixinxi = shoujidingweixinxi;
    }

    public String getZhusuxinxi() {
        return zhusuxinxi;
    }

    public void setZhusuxinxi(String zhusuxinxi) {
        this.zhusuxinxi = zhusuxinxi;
    }


    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

}
