/*
 * Holds one reminder record as seven strings with getters and setters. It implements Serializable
 * and every field is a String, so the whole object serializes with no extra work.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import java.io.Serializable;

/**
 * 一条催办记录：催办类型 cblx、催办人 fqrxm、被催办人 bcbrxm、催办时间、内容 cbnr 和回复 hfnr。
 */
public class ExrwlzCbListBean implements Serializable {
    private String id;
    /**
     * A type code kept as a string; its values are defined outside this class.
     */
    private String cblx;
    private String fqrxm;
    private String bcbrxm;
    /**
     * A time already formatted as text; nothing here parses it.
     */
    private String cbsjToChar;
    private String cbnr;
    /**
     * Stays null until a value is set.
     */
    private String hfnr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCblx() {
        return cblx;
    }

    public void setCblx(String cblx) {
        this.cblx = cblx;
    }

    public String getFqrxm() {
        return fqrxm;
    }

    public void setFqrxm(String fqrxm) {
        this.fqrxm = fqrxm;
    }

    public String getBcbrxm() {
        return bcbrxm;
    }

    public void setBcbrxm(String bcbrxm) {
        this.bcbrxm = bcbrxm;
    }

    public String getCbsjToChar() {
        return cbsjToChar;
    }

    public void setCbsjToChar(String cbsjToChar) {
        this.cbsjToChar = cbsjToChar;
    }

    public String getCbnr() {
        return cbnr;
    }

    public void setCbnr(String cbnr) {
        this.cbnr = cbnr;
    }

    public String getHfnr() {
        return hfnr;
    }

    public void setHfnr(String hfnr) {
        this.hfnr = hfnr;
    }
}
