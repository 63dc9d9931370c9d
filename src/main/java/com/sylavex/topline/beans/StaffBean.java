/*
 * Holds four staff values, inconId, tel, titel and serverTime, kept private behind getter and
 * setter pairs that store and return them with no checks.
 */
package com.sylavex.topline.beans;

public class StaffBean {
    /**
     * Defaults to 0 until setInconId is called; the three strings default to null.
     */
    private int inconId;
    private String tel;
    private String titel;
    private String serverTime;

    public int getInconId() {
        return inconId;
    }

    public void setInconId(int inconId) {
        this.inconId = inconId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
