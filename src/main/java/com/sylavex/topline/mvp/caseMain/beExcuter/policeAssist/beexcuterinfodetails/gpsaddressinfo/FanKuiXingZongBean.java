/*
 * Holds five string fields and moves them across an Android Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR hands unparcelling to
 * that constructor.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiXingZongBean implements Parcelable {
    public String id;
    public String baseInfoId;
    public String tongxunhaoma;
    public String yunyingshang;
    public String miaoshu;

    /**
     * Reads must follow writeToParcel's order field for field. Swapping two lines here would put
     * one field's value into another without any error.
     */
    protected FanKuiXingZongBean(Parcel in) {
        id = in.readString();
        baseInfoId = in.readString();
        tongxunhaoma = in.readString();
        yunyingshang = in.readString();
        miaoshu = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseInfoId);
        dest.writeString(tongxunhaoma);
        dest.writeString(yunyingshang);
        dest.writeString(miaoshu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this object; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<FanKuiXingZongBean> CREATOR = new Creator<FanKuiXingZongBean>() {
        @Override
        public FanKuiXingZongBean createFromParcel(Parcel in) {
            return new FanKuiXingZongBean(in);
        }

        @Override
        public FanKuiXingZongBean[] newArray(int size) {
            return new FanKuiXingZongBean[size];
        }
    };
}
