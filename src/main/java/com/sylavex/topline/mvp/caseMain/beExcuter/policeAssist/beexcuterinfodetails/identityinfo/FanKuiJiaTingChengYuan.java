/*
 * Five-string record parcelled as an element of FankuiShenFenXinXiBean's fanKuiJiaTingChengYuan
 * list. IdentityInfoActivity shows xingming, shenfenxinxiId, xingbie and guanxi in one row per
 * entry. CREATOR rebuilds each entry through the Parcel constructor.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
*@功能 :家庭成员信息
*/
public class FanKuiJiaTingChengYuan implements Parcelable {
    public String id;
    public String shenfenxinxiId;
    public String xingming;
    public String xingbie;
    public String guanxi;

    /**
     * Reads follow writeToParcel's order. A null field is written and read back as null, since
     * Parcel's string methods carry nulls.
     */
    protected FanKuiJiaTingChengYuan(Parcel in) {
        id = in.readString();
        shenfenxinxiId = in.readString();
        xingming = in.readString();
        xingbie = in.readString();
        guanxi = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shenfenxinxiId);
        dest.writeString(xingming);
        dest.writeString(xingbie);
        dest.writeString(guanxi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FanKuiJiaTingChengYuan> CREATOR = new Creator<FanKuiJiaTingChengYuan>() {
        @Override
        public FanKuiJiaTingChengYuan createFromParcel(Parcel in) {
            return new FanKuiJiaTingChengYuan(in);
        }

        @Override
        public FanKuiJiaTingChengYuan[] newArray(int size) {
            return new FanKuiJiaTingChengYuan[size];
        }
    };
}
