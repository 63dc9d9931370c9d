/*
 * Holds one coercive measure record, of the kind the list page carries in
 * CoerciveMeasureListBean.list and the activity hands to its adapter. It also holds an attachment
 * list of FjBean entries, each carrying a path and a state. Every field is public and also has a
 * getter and setter, so callers may use either form. All values except isNewRecord and fjList are
 * kept as strings, so nothing is parsed or checked here.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import java.util.List;

public class CoerciveMeasureBean {

    public String id;
    /**
     * The only boolean field; its accessors take the boolean bean form isNewRecord and
     * setNewRecord.
     */
    public boolean isNewRecord;
    public String xgr;
    /**
     * fujian is a single string kept beside the structured fjList, and nothing here links the two.
     */
    public String fujian;
    public String personType;
    public String riqi;
    public String ksrq;
    public String jine;
    public String yuanyin;
    public String cslx;
    public String ajbs;
    public String ah;
    public String xgrfldw;
    public String weizhi;
    public String didian;
    public String jsrq;
    public String zxdw;
    public String tianshu;
    public String xgrzjhm;
    public String blocklock;
    /**
     * Has no initializer, so it stays null unless it is set.
     */
    public List<FjBean> fjList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter is named newRecord but writes the isNewRecord field.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getXgr() {
        return xgr;
    }

    public void setXgr(String xgr) {
        this.xgr = xgr;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getCslx() {
        return cslx;
    }

    public void setCslx(String cslx) {
        this.cslx = cslx;
    }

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

    public String getXgrfldw() {
        return xgrfldw;
    }

    public void setXgrfldw(String xgrfldw) {
        this.xgrfldw = xgrfldw;
    }

    public String getWeizhi() {
        return weizhi;
    }

    public void setWeizhi(String weizhi) {
        this.weizhi = weizhi;
    }

    public String getDidian() {
        return didian;
    }

    public void setDidian(String didian) {
        this.didian = didian;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getFujian() {
        return fujian;
    }

    public void setFujian(String fujian) {
        this.fujian = fujian;
    }

    public String getZxdw() {
        return zxdw;
    }

    public void setZxdw(String zxdw) {
        this.zxdw = zxdw;
    }

    public String getTianshu() {
        return tianshu;
    }

    public void setTianshu(String tianshu) {
        this.tianshu = tianshu;
    }

    public String getXgrzjhm() {
        return xgrzjhm;
    }

    public void setXgrzjhm(String xgrzjhm) {
        this.xgrzjhm = xgrzjhm;
    }

    public String getBlocklock() {
        return blocklock;
    }

    public void setBlocklock(String blocklock) {
        this.blocklock = blocklock;
    }

    public List<FjBean> getFjList() {
        return fjList;
    }

    public void setFjList(List<FjBean> fjList) {
        this.fjList = fjList;
    }

    /**
     * Static nested, so entries can exist without an outer CoerciveMeasureBean instance.
     */
    public static class FjBean {

        /**
         * path and state are plain strings, with no format enforced.
         */
        public String path;
        public String state;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
