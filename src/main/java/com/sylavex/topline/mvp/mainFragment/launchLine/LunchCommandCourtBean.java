/*
 * Holds a name and a code. getUnitname and setUnitname read and write name; getPk_corp and
 * setPk_corp read and write code.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

class LunchCommandCourtBean{

    private String name;
    private String code;

    public String getUnitname() {
        return name;
    }

    public void setUnitname(String unitname) {
        this.name = unitname;
    }

    public String getPk_corp() {
        return code;
    }

    public void setPk_corp(String pk_corp) {
        this.code = pk_corp;
    }
}
