/*
 * Plain holder of six string fields with unchecked getters and setters. Nothing is initialized, so
 * any field may be null; it is the element type of TheGetBeExcuterItemBean.data.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

/*
 * 添加更多当事人bean
 * */

public class AddRecordBean {
    private String dangshirenfalvdiwei;
    private String anjianbiaoshi;
    private String zhengjianhaoma;
    private String mingcheng;
    private String dsrajcxmm;
    private String zhengjianleixing;

    public String getDangshirenfalvdiwei() {
        return dangshirenfalvdiwei;
    }

    public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
        this.dangshirenfalvdiwei = dangshirenfalvdiwei;
    }

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getDsrajcxmm() {
        return dsrajcxmm;
    }

    public void setDsrajcxmm(String dsrajcxmm) {
        this.dsrajcxmm = dsrajcxmm;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }
}
