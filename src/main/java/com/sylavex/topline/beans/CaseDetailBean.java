/*
 * Detail record for one case, made of public string fields plus two int counters, that can be sent
 * through an Android Parcel. writeToParcel writes all the strings and then the two ints. The
 * protected Parcel constructor reads them back in that same sequence, and that shared order is the
 * only link between the two methods.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseDetailBean implements Parcelable {

    public String ah;
    public String ajbs;
    public String ajjzjd;
    public String bzxrdz;
    public String ajjzjd_mingcheng;
    public String bzxr;
    public String bzxrsfz;
    public String je;
    public String laay;
    public String zxyj;
    public String sqr;
    public String ajlx;
    public String zxjd;
    public String mc;
    public String jd;
    public String fymc;
    public String fayuandaima;
    public String cbrbs;
    public String xuhao;
    public String cbrdh;
    public String sfja;
    public String cbr;
    public String shijichengbanren;
    public String shijichengbanrenbiaoshi;
    public String jdbs;

    public int weiduliuyan; //未读留言数
    public int weihechaxiansuo; //待核查线索数


    /**
     * Leaves every string null and both counters at 0; callers fill the public fields directly.
     */
    public CaseDetailBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written first, in the order the constructor below reads them. If a field is
        // inserted or dropped in only one of the two lists, every later value shifts, so ajbs
        // could land in ah's slot.
        dest.writeString(this.ah);
        dest.writeString(this.ajbs);
        dest.writeString(this.ajjzjd);
        dest.writeString(this.bzxrdz);
        dest.writeString(this.ajjzjd_mingcheng);
        dest.writeString(this.bzxr);
        dest.writeString(this.bzxrsfz);
        dest.writeString(this.je);
        dest.writeString(this.laay);
        dest.writeString(this.zxyj);
        dest.writeString(this.sqr);
        dest.writeString(this.ajlx);
        dest.writeString(this.zxjd);
        dest.writeString(this.mc);
        dest.writeString(this.jd);
        dest.writeString(this.fymc);
        dest.writeString(this.fayuandaima);
        dest.writeString(this.cbrbs);
        dest.writeString(this.xuhao);
        dest.writeString(this.cbrdh);
        dest.writeString(this.sfja);
        dest.writeString(this.cbr);
        dest.writeString(this.shijichengbanren);
        dest.writeString(this.shijichengbanrenbiaoshi);
        dest.writeString(this.jdbs);
        // The counters go last as ints, after all the strings, so they must be read after jdbs.
        dest.writeInt(this.weiduliuyan);
        dest.writeInt(this.weihechaxiansuo);
    }

    /**
     * Rebuilds an instance only from a Parcel produced by writeToParcel; this read sequence must
     * stay the mirror of the write sequence.
     */
    protected CaseDetailBean(Parcel in) {
        this.ah = in.readString();
        this.ajbs = in.readString();
        this.ajjzjd = in.readString();
        this.bzxrdz = in.readString();
        this.ajjzjd_mingcheng = in.readString();
        this.bzxr = in.readString();
        this.bzxrsfz = in.readString();
        this.je = in.readString();
        this.laay = in.readString();
        this.zxyj = in.readString();
        this.sqr = in.readString();
        this.ajlx = in.readString();
        this.zxjd = in.readString();
        this.mc = in.readString();
        this.jd = in.readString();
        this.fymc = in.readString();
        this.fayuandaima = in.readString();
        this.cbrbs = in.readString();
        this.xuhao = in.readString();
        this.cbrdh = in.readString();
        this.sfja = in.readString();
        this.cbr = in.readString();
        this.shijichengbanren = in.readString();
        this.shijichengbanrenbiaoshi = in.readString();
        this.jdbs = in.readString();
        this.weiduliuyan = in.readInt();
        this.weihechaxiansuo = in.readInt();
    }

    /**
     * Static CREATOR required by Parcelable; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<CaseDetailBean> CREATOR = new Creator<CaseDetailBean>() {
        @Override
        public CaseDetailBean createFromParcel(Parcel source) {
            return new CaseDetailBean(source);
        }

        @Override
        public CaseDetailBean[] newArray(int size) {
            return new CaseDetailBean[size];
        }
    };
}
