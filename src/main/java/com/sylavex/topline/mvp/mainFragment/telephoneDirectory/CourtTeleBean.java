package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

/**
 * One court of the directory: pk_corp is its key (sent back to fetch its phone entries), unitname
 * the name shown on the group row.
 */
public class CourtTeleBean {

    private String pk_corp;
    private String unitname;

    public String getPk_corp() {
        return pk_corp;
    }

    public void setPk_corp(String pk_corp) {
        this.pk_corp = pk_corp;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }
}
