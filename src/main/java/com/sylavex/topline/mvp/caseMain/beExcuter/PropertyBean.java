/*
 * Holds one property record as ten strings and makes it Parcelable, so that an Intent can carry it
 * to PropertyInfoActivity. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order, and CREATOR is how Android rebuilds the object on the receiving side.
 * Only the first seven fields have getters and setters. xuhao, ajbs and ah are public fields that
 * are read and written directly.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 根据收到的数据给出相应的数据结构
 */
public class PropertyBean implements Parcelable {

    /**
     * The field names double as the keys in PropertyInfoActivity's update request, so renaming a
     * field alone leaves the request keys unchanged.
     */
    public String caichanzhuangtai;
    public String leixing;
    public String beizhixingren;
    public String chamingfangshi;
    public String chamingriqi;
    public String caichanmingcheng;
    public String nstate;
    /**
     * xuhao, ajbs and ah have no accessors, but they are still parcelled, so they survive the trip
     * through an Intent.
     */
    public String xuhao;
    public String ajbs;
    public String ah;

    public String getCaichanzhuangtai() {
        return caichanzhuangtai;
    }

    public void setCaichanzhuangtai(String caichanzhuangtai) {
        this.caichanzhuangtai = caichanzhuangtai;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getBeizhixingren() {
        return beizhixingren;
    }

    public void setBeizhixingren(String beizhixingren) {
        this.beizhixingren = beizhixingren;
    }

    public String getChamingfangshi() {
        return chamingfangshi;
    }

    public void setChamingfangshi(String chamingfangshi) {
        this.chamingfangshi = chamingfangshi;
    }

    public String getChamingriqi() {
        return chamingriqi;
    }

    public void setChamingriqi(String chamingriqi) {
        this.chamingriqi = chamingriqi;
    }

    public String getCaichanmingcheng() {
        return caichanmingcheng;
    }

    public void setCaichanmingcheng(String caichanmingcheng) {
        this.caichanmingcheng = caichanmingcheng;
    }

    /**
     * PropertyInfoActivity compares this value with the string "0" to decide whether to send the
     * update request.
     */
    public String getNstate() {
        return nstate;
    }

    public void setNstate(String nstate) {
        this.nstate = nstate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the reads in the Parcel constructor. Parcel strings carry no
        // names, so swapping two lines here would swap those fields after unparcelling.
        dest.writeString(this.caichanzhuangtai);
        dest.writeString(this.leixing);
        dest.writeString(this.beizhixingren);
        dest.writeString(this.chamingfangshi);
        dest.writeString(this.chamingriqi);
        dest.writeString(this.caichanmingcheng);
        dest.writeString(this.nstate);
        dest.writeString(this.xuhao);
        dest.writeString(this.ajbs);
        dest.writeString(this.ah);
    }

    /**
     * Leaves every field null; a view given such a bean shows empty text.
     */
    public PropertyBean() {
    }

    protected PropertyBean(Parcel in) {
        this.caichanzhuangtai = in.readString();
        this.leixing = in.readString();
        this.beizhixingren = in.readString();
        this.chamingfangshi = in.readString();
        this.chamingriqi = in.readString();
        this.caichanmingcheng = in.readString();
        this.nstate = in.readString();
        this.xuhao = in.readString();
        this.ajbs = in.readString();
        this.ah = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the bean, for example in
     * getParcelableExtra.
     */
    public static final Creator<PropertyBean> CREATOR = new Creator<PropertyBean>() {
        @Override
        public PropertyBean createFromParcel(Parcel source) {
            return new PropertyBean(source);
        }

        @Override
        public PropertyBean[] newArray(int size) {
            return new PropertyBean[size];
        }
    };
}
