/*
 * Plain holder of six string properties for one record entry, each with a getter and a setter and
 * no other logic; TheGetBeExcuterItemBean carries a list of these as its data.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

/**
 * Has only the default constructor, so every property stays null until its setter is called. The
 * names are used as they stand, and nothing here checks or changes the values.
 */
public class AddRecordBean {

    private String anjianbiaoshi;
    private String dangshirenfalvdiwei;
    private String dsrajcxmm;
    private String mingcheng;
    private String zhengjianhaoma;
    private String zhengjianleixing;

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getDangshirenfalvdiwei() {
        return dangshirenfalvdiwei;
    }

    public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
        this.dangshirenfalvdiwei = dangshirenfalvdiwei;
    }

    public String getDsrajcxmm() {
        return dsrajcxmm;
    }

    public void setDsrajcxmm(String dsrajcxmm) {
        this.dsrajcxmm = dsrajcxmm;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }
}
