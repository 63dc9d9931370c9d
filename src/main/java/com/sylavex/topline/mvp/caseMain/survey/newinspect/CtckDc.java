/*
 * Flat record of private String fields, each with a getter and setter that store and return the
 * value as given. No field has a default, so every getter returns null until its setter runs.
 * Flags, counts, dates and coordinates are all kept as text, so any caller needing a number,
 * boolean or date must parse it and handle null or malformed values.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null.
 */
public class CtckDc {

    private String sbhm;//申报号码
    /**
     * autoperform is kept as text, so callers compare its string value.
     */
    private String autoperform;//    是否自动履行
    /**
     * Parse before arithmetic; a null or non-numeric value makes Integer.parseInt throw.
     */
    private String performcount;//    执行次数
    private String performtype;//    执行方式
    private String performattachment;//    附件内容
    private String lsh;//    流水号

    /**
     * ahdm and anhao are separate fields; nothing here keeps them consistent.
     */
    private String ahdm;//      案号代码
    private String anhao;//      案号
    private String bdcr;//      被调查人
    private String bdcrxm;//        被调查人姓名
    private String dcdd;//      调查地点
    private String xzdwlb;//        选择单位类别
    private String xzdcyy;//        选择调查原因
    private String dcnr;//      调查内容
    private String djr;//       登记人

    /**
     * djrq is free text; the setter enforces no date format.
     */
    private String djrq;//      登记日期
    private String fydm;//      法院代码
    private String position;//  调查位置
    /**
     * lng and lat are Strings, so they need parsing before any numeric use.
     */
    private String lng;//       调查经度
    private String lat;//       调查纬度
    private String dr;//        dr标记

    /**
     * sfyjg and sfycc are Strings, so callers compare their text values rather than booleans.
     */
    private String sfyjg;//      是否有结果
    private String sfycc;//     是否有财产
    private String dcsj;//      调查时间
    private String dcjgnr;//        调查结果内容
    private String jgdjr;//     录入人员id

    private String jgdjrxm;//   录入人员姓名
    private String jgdjrq;//    结果登记日期
    /**
     * vpath holds a path string only; nothing checks that it exists.
     */
    private String vpath;//     视频录音路径
    /**
     * qqcjsj, qqfksj and qqzt are independent; setting one updates none of the others.
     */
    private String qqcjsj;//    请求创建时间
    private String qqfksj;//    请求反馈时间

    private String qqzt;//      请求状态

    /**
     * sbyy is not cleared when qqzt changes; callers reset it themselves if needed.
     */
    private String sbyy;//      申报失败原因

    /**
     * Each getter returns the stored reference directly and each setter overwrites it, accepting
     * null.
     */
    public String getSbhm() {
        return sbhm;
    }

    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }

    public String getAutoperform() {
        return autoperform;
    }

    public void setAutoperform(String autoperform) {
        this.autoperform = autoperform;
    }

    public String getPerformcount() {
        return performcount;
    }

    public void setPerformcount(String performcount) {
        this.performcount = performcount;
    }

    public String getPerformtype() {
        return performtype;
    }

    public void setPerformtype(String performtype) {
        this.performtype = performtype;
    }

    /**
     * Attachment content is held as a single string; nothing splits or decodes it.
     */
    public String getPerformattachment() {
        return performattachment;
    }

    public void setPerformattachment(String performattachment) {
        this.performattachment = performattachment;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getBdcr() {
        return bdcr;
    }

    public void setBdcr(String bdcr) {
        this.bdcr = bdcr;
    }

    public String getBdcrxm() {
        return bdcrxm;
    }

    public void setBdcrxm(String bdcrxm) {
        this.bdcrxm = bdcrxm;
    }

    public String getDcdd() {
        return dcdd;
    }

    public void setDcdd(String dcdd) {
        this.dcdd = dcdd;
    }

    public String getXzdwlb() {
        return xzdwlb;
    }

    public void setXzdwlb(String xzdwlb) {
        this.xzdwlb = xzdwlb;
    }

    public String getXzdcyy() {
        return xzdcyy;
    }

    public void setXzdcyy(String xzdcyy) {
        this.xzdcyy = xzdcyy;
    }

    public String getDcnr() {
        return dcnr;
    }

    public void setDcnr(String dcnr) {
        this.dcnr = dcnr;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public String getDjrq() {
        return djrq;
    }

    public void setDjrq(String djrq) {
        this.djrq = djrq;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    /**
     * Returns null when unset, which callers must tell apart from any text value.
     */
    public String getSfyjg() {
        return sfyjg;
    }

    public void setSfyjg(String sfyjg) {
        this.sfyjg = sfyjg;
    }

    public String getSfycc() {
        return sfycc;
    }

    public void setSfycc(String sfycc) {
        this.sfycc = sfycc;
    }

    /**
     * dcsj and djrq are separate text values; nothing orders or compares them.
     */
    public String getDcsj() {
        return dcsj;
    }

    public void setDcsj(String dcsj) {
        this.dcsj = dcsj;
    }

    public String getDcjgnr() {
        return dcjgnr;
    }

    public void setDcjgnr(String dcjgnr) {
        this.dcjgnr = dcjgnr;
    }

    public String getJgdjr() {
        return jgdjr;
    }

    public void setJgdjr(String jgdjr) {
        this.jgdjr = jgdjr;
    }

    /**
     * jgdjrxm is kept apart from jgdjr; changing one leaves the other as it was.
     */
    public String getJgdjrxm() {
        return jgdjrxm;
    }

    public void setJgdjrxm(String jgdjrxm) {
        this.jgdjrxm = jgdjrxm;
    }

    public String getJgdjrq() {
        return jgdjrq;
    }

    public void setJgdjrq(String jgdjrq) {
        this.jgdjrq = jgdjrq;
    }

    /**
     * Returns the stored path text unchanged, or null if it was never set.
     */
    public String getVpath() {
        return vpath;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }

    public String getQqcjsj() {
        return qqcjsj;
    }

    public void setQqcjsj(String qqcjsj) {
        this.qqcjsj = qqcjsj;
    }

    public String getQqfksj() {
        return qqfksj;
    }

    public void setQqfksj(String qqfksj) {
        this.qqfksj = qqfksj;
    }

    public String getQqzt() {
        return qqzt;
    }

    public void setQqzt(String qqzt) {
        this.qqzt = qqzt;
    }

    /**
     * Returns null unless setSbyy has been called with a value.
     */
    public String getSbyy() {
        return sbyy;
    }

    public void setSbyy(String sbyy) {
        this.sbyy = sbyy;
    }
}
