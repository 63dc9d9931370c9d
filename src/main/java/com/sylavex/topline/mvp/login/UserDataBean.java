/*
 * Plain holder of ten int counts, each with a matching getter and setter, reached from
 * LoginUserBean through its userData field; setters store values as given with no checks.
 */
package com.sylavex.topline.mvp.login;

public class UserDataBean {

    /**
     * Every field is a primitive int starting at 0, so a count that was never set reads 0, just
     * like a real zero, and setters take any value, negatives included.
     */
    private int dsrly;
    private int zxxs;
    private int jdyj;
    private int qayj;
    private int qacq;
    private int jdcq;
    private int cqaj;
    private int dbaj;
    private int qxyj;
    private int zjhs;

    public int getDsrly() {
        return dsrly;
    }

    public void setDsrly(int dsrly) {
        this.dsrly = dsrly;
    }

    public int getZxxs() {
        return zxxs;
    }

    public void setZxxs(int zxxs) {
        this.zxxs = zxxs;
    }

    public int getJdyj() {
        return jdyj;
    }

    public void setJdyj(int jdyj) {
        this.jdyj = jdyj;
    }

    public int getQayj() {
        return qayj;
    }

    public void setQayj(int qayj) {
        this.qayj = qayj;
    }

    public int getQacq() {
        return qacq;
    }

    public void setQacq(int qacq) {
        this.qacq = qacq;
    }

    public int getJdcq() {
        return jdcq;
    }

    public void setJdcq(int jdcq) {
        this.jdcq = jdcq;
    }

    public int getCqaj() {
        return cqaj;
    }

    public void setCqaj(int cqaj) {
        this.cqaj = cqaj;
    }

    public int getDbaj() {
        return dbaj;
    }

    public void setDbaj(int dbaj) {
        this.dbaj = dbaj;
    }

    public int getQxyj() {
        return qxyj;
    }

    public void setQxyj(int qxyj) {
        this.qxyj = qxyj;
    }

    public int getZjhs() {
        return zjhs;
    }

    public void setZjhs(int zjhs) {
        this.zjhs = zjhs;
    }
}
