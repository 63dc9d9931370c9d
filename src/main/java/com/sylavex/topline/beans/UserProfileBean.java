/*
 * Plain holder for shared user profile fields, with a getter and a setter for each.
 */
package com.sylavex.topline.beans;

/**
 * 用户资料的共有部分：id、生日 shengri、籍贯 jiguan、头像 photo、性别 xingbie。
 */
public class UserProfileBean {
    /**
     * All fields are strings, including the birthday, and stay null until set.
     */
    private String id;
    private String shengri;
    private String jiguan;
    private String photo;
    private String xingbie;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getShengri() { return shengri; }

    public void setShengri(String shengri) { this.shengri = shengri; }

    public String getJiguan() { return jiguan; }

    public void setJiguan(String jiguan) { this.jiguan = jiguan; }

    public String getPhoto() { return photo; }

    public void setPhoto(String photo) { this.photo = photo; }

    public String getXingbie() { return xingbie; }

    public void setXingbie(String xingbie) { this.xingbie = xingbie; }
}
