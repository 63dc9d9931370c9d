/*
 * Mutable data holder for one record: string fields, a linked BaseInfo object and a long size,
 * with plain getters and setters and a toString that prints every field. Setters store what they
 * are given with no checks. The BaseInfo is kept by reference, so later changes made to that
 * object show through getBaseInfo.
 */
package com.sylavex.topline.Base.policeassist;

public class WenShu {

    /**
     * Every String field starts as null until its setter is called.
     */
    private String id;
    private BaseInfo baseInfo;
    private String xuhao_wenshu;
    private String leibie;
    private String mingcheng;
    private String zhizuoren;
    private String zhizuoshijian;
    private String wenjiangeshi;
    private String qianfaren;
    private String qianfariqi;
    private String updatetime;
    private String neirong;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private long wenshusize;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getLeibie() {
        return leibie;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getZhizuoren() {
        return zhizuoren;
    }

    public void setZhizuoren(String zhizuoren) {
        this.zhizuoren = zhizuoren;
    }

    public String getZhizuoshijian() {
        return zhizuoshijian;
    }

    public void setZhizuoshijian(String zhizuoshijian) {
        this.zhizuoshijian = zhizuoshijian;
    }

    public String getWenjiangeshi() {
        return wenjiangeshi;
    }

    public void setWenjiangeshi(String wenjiangeshi) {
        this.wenjiangeshi = wenjiangeshi;
    }

    public String getQianfaren() {
        return qianfaren;
    }

    public void setQianfaren(String qianfaren) {
        this.qianfaren = qianfaren;
    }

    public String getQianfariqi() {
        return qianfariqi;
    }

    public void setQianfariqi(String qianfariqi) {
        this.qianfariqi = qianfariqi;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }


    public String getXuhao_wenshu() {
        return xuhao_wenshu;
    }

    public void setXuhao_wenshu(String xuhao_wenshu) {
        this.xuhao_wenshu = xuhao_wenshu;
    }

    public long getWenshusize() {
        return wenshusize;
    }

    public void setWenshusize(long wenshusize) {
        this.wenshusize = wenshusize;
    }


    @Override
    public String toString() {
        // Example: with id "7" and everything else unset, the output begins WenShu{id='7',
        // baseInfo=null, and later shows neirong='null' and wenshusize=0; null strings appear as
        // the word null inside quotes, while baseInfo and wenshusize are printed without quotes.
        return "WenShu{" +
                "id='" + id + '\'' +
                ", baseInfo=" + baseInfo +
                ", xuhao_wenshu='" + xuhao_wenshu + '\'' +
                ", leibie='" + leibie + '\'' +
                ", mingcheng='" + mingcheng + '\'' +
                ", zhizuoren='" + zhizuoren + '\'' +
                ", zhizuoshijian='" + zhizuoshijian + '\'' +
                ", wenjiangeshi='" + wenjiangeshi + '\'' +
                ", qianfaren='" + qianfaren + '\'' +
                ", qianfariqi='" + qianfariqi + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", neirong='" + neirong + '\'' +
                ", wenshusize=" + wenshusize +
                '}';
    }
}
