/*
 * Mutable value holding four strings: type, userid, mettingid and password. The constructor sets
 * all four together, and each one has a getter and setter. The fields are package-private, so
 * classes in this package can also read and write them directly.
 */
package com.sylavex.topline.events;

public class IntentMettingEvent {

    public IntentMettingEvent(String type, String userid, String mettingid, String password) {
        this.type = type;
        this.userid = userid;
        this.mettingid = mettingid;
        this.password = password;
    }

    @Override
    public String toString() {
        // The text contains every field, the password in plain text included.
        return "IntentMettingEvent{" +
                "type='" + type + '\'' +
                ", userid='" + userid + '\'' +
                ", mettingid='" + mettingid + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMettingid() {
        return mettingid;
    }

    public void setMettingid(String mettingid) {
        this.mettingid = mettingid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Fields are declared after the methods; Java permits this and it changes nothing at run time.
     */
    String type;
    String userid;
    String mettingid;
    String password;

}
