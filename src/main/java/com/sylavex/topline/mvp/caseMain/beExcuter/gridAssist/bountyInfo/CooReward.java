/*
 * Reward record passed between Android components through a Parcel. Every public string and the
 * three lists are written by writeToParcel and read back by the Parcel constructor. A Parcel
 * stores no field names, so values are matched purely by position, and the read order must mirror
 * the write order exactly. The nested lists rely on the CREATOR of each element type.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CooReward implements Parcelable {
    public String id;
    public String ajbs;
    public String anhao;
    public String bzxr;
    public String xsbd;
    public String fabushijian;
    public String fabuzhuangtai;
    public String youxiaoqixian;
    public String cbrid;
    public String cbrxm;
    public String cbfydm;
    public String cbfymc;
    public String fujian;
    public String updatetime;
    public String bzxrsfz;
    public String bzxrzz;
    public String fbrid;
    public String fbrxm;
    public String xzzt;
    public String cczt;
    public List<CooRewardContent> contents;
    public List<Coorfbk> coorfbk;
    public List<CooRewardFeedback> feedbacks;
    public String isclue;
    public String isfeedback;

    /**
     * The no-arg constructor leaves every field null; callers fill the public fields directly.
     */
    public CooReward() {
    }

    /**
     * Reads 22 strings, then 3 lists, in write order rather than declaration order. xsbd, declared
     * fifth, is the 16th string read because it is the 16th written. Moving a read without moving
     * the matching write shifts every later field.
     */
    protected CooReward(Parcel in) {
        id = in.readString();
        ajbs = in.readString();
        anhao = in.readString();
        bzxr = in.readString();
        fabushijian = in.readString();
        fabuzhuangtai = in.readString();
        youxiaoqixian = in.readString();
        cbrid = in.readString();
        cbrxm = in.readString();
        cbfydm = in.readString();
        cbfymc = in.readString();
        fujian = in.readString();
        updatetime = in.readString();
        bzxrsfz = in.readString();
        bzxrzz = in.readString();
        xsbd = in.readString();
        xzzt = in.readString();
        cczt = in.readString();
        fbrid=in.readString();
        fbrxm=in.readString();
        isclue = in.readString();
        isfeedback = in.readString();
        // The three lists are read last, after all strings, matching the writes. writeTypedList on
        // a null list yields null from createTypedArrayList, so a null list stays null.
        contents = in.createTypedArrayList(CooRewardContent.CREATOR);
        feedbacks = in.createTypedArrayList(CooRewardFeedback.CREATOR);
        coorfbk = in.createTypedArrayList(Coorfbk.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ajbs);
        dest.writeString(anhao);
        dest.writeString(bzxr);
        dest.writeString(fabushijian);
        dest.writeString(fabuzhuangtai);
        dest.writeString(youxiaoqixian);
        dest.writeString(cbrid);
        dest.writeString(cbrxm);
        dest.writeString(cbfydm);
        dest.writeString(cbfymc);
        dest.writeString(fujian);
        dest.writeString(updatetime);
        dest.writeString(bzxrsfz);
        dest.writeString(bzxrzz);
        dest.writeString(xsbd);
        dest.writeString(xzzt);
        dest.writeString(cczt);
        dest.writeString(fbrid);
        dest.writeString(fbrxm);
        dest.writeString(isclue);
        dest.writeString(isfeedback);
        // The lists are written in the order contents, feedbacks, coorfbk. This is not their
        // declaration order, but it is the order the constructor reads them.
        dest.writeTypedList(contents);
        dest.writeTypedList(feedbacks);
        dest.writeTypedList(coorfbk);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild instances. newArray
     * creates typed arrays of the requested size.
     */
    public static final Creator<CooReward> CREATOR = new Creator<CooReward>() {
        @Override
        public CooReward createFromParcel(Parcel in) {
            return new CooReward(in);
        }

        @Override
        public CooReward[] newArray(int size) {
            return new CooReward[size];
        }
    };
}
