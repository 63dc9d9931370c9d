/*
 * Holds one directory contact: a name shown in the child row, a user id, and the phone number the
 * activity dials when the row is tapped.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

public class TeleDicBean {

    private String user_name;
    private String cuserid;
    private String vphone;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCuserid() {
        return cuserid;
    }

    public void setCuserid(String cuserid) {
        this.cuserid = cuserid;
    }

    public String getVphone() {
        return vphone;
    }

    public void setVphone(String vphone) {
        this.vphone = vphone;
    }
}
