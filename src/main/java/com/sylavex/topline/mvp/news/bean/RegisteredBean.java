/*
 * Holds four String values, each null until set, with no checks on format or emptiness.
 */
package com.sylavex.topline.mvp.news.bean;

public class RegisteredBean {

    /**
     * The fields are public and also have accessors, so direct writes and setter calls change the
     * same storage.
     */
    public String shoujihaoma;
    public String yanzhengma;
    public String password;
    public String sbhm;

    public String getShoujihaoma() {
        return shoujihaoma;
    }

    public void setShoujihaoma(String shoujihaoma) {
        this.shoujihaoma = shoujihaoma;
    }

    public String getYanzhengma() {
        return yanzhengma;
    }

    public void setYanzhengma(String yanzhengma) {
        this.yanzhengma = yanzhengma;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSbhm() {
        return sbhm;
    }

    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }
}
