/*
 * Holds fourteen String fields, each with a plain getter and setter and no other logic, so an
 * instance carries only what its callers set. Every field starts as null, and nothing checks
 * format, length or which fields are filled, so any required-field or numeric rule has to be
 * enforced by the code that fills or reads the bean.
 */
package com.sylavex.topline.mvp.reception.bean;

public class AddReportBean {
    private String phoneNumber;
    /**
     * report_type1 and report_type2 are separate fields with nothing tying them together, so
     * setting one leaves the other unchanged.
     */
    private String report_type1;
    private String report_type2;
    private String type;
    /**
     * anjianbiaoshi and anhao are Strings here, the same type as the fields of those names in
     * ExecuteCaseDetailBean.DataBean.
     */
    private String anjianbiaoshi;
    private String anhao;
    private String dangshirenmingcheng;
    private String dangshirenzhengjian;
    private String dangshirenfalvdiwei;
    private String vpath;
    private String vposition;
    /**
     * vlng and vlat are plain Strings, so a numeric value must be formatted before it is set and
     * parsed after it is read; GetRecentBean.DataBean declares fields of the same names as Object.
     */
    private String vlng;
    private String vlat;
    private String reportDetails;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Setters store the given reference as is, null included, and getters return that same
     * reference.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getReport_type1() {
        return report_type1;
    }

    public void setReport_type1(String report_type1) {
        this.report_type1 = report_type1;
    }

    public String getReport_type2() {
        return report_type2;
    }

    public void setReport_type2(String report_type2) {
        this.report_type2 = report_type2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getDangshirenmingcheng() {
        return dangshirenmingcheng;
    }

    public void setDangshirenmingcheng(String dangshirenmingcheng) {
        this.dangshirenmingcheng = dangshirenmingcheng;
    }

    public String getDangshirenzhengjian() {
        return dangshirenzhengjian;
    }

    public void setDangshirenzhengjian(String dangshirenzhengjian) {
        this.dangshirenzhengjian = dangshirenzhengjian;
    }

    public String getDangshirenfalvdiwei() {
        return dangshirenfalvdiwei;
    }

    public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
        this.dangshirenfalvdiwei = dangshirenfalvdiwei;
    }

    public String getVpath() {
        return vpath;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }

    public String getVlng() {
        return vlng;
    }

    public void setVlng(String vlng) {
        this.vlng = vlng;
    }

    public String getVlat() {
        return vlat;
    }

    public void setVlat(String vlat) {
        this.vlat = vlat;
    }

    public String getReportDetails() {
        return reportDetails;
    }

    public void setReportDetails(String reportDetails) {
        this.reportDetails = reportDetails;
    }
}
