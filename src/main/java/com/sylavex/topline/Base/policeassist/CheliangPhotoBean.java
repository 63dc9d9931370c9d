/*
 * Carries the four values of one entry in SearchCarAssist's photos list as plain getter and setter
 * pairs.
 */
package com.sylavex.topline.Base.policeassist;

public class CheliangPhotoBean {

    private String neirong;
    /**
     * A primitive long, so unlike the String fields it defaults to 0 rather than null, and an
     * unset value cannot be told apart from a real 0.
     */
    private long daxiao;
    private String geshi;
    private String mingcheng;

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public long getDaxiao() {
        return daxiao;
    }

    public void setDaxiao(long daxiao) {
        this.daxiao = daxiao;
    }

    public String getGeshi() {
        return geshi;
    }

    public void setGeshi(String geshi) {
        this.geshi = geshi;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }
}
