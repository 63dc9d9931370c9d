/*
 * Carries one identity document record as nine public strings and lets it travel inside an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and the protected constructor reads
 * them back in that same order. CREATOR is the entry point Android uses to rebuild instances and
 * arrays.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiChuRuJingZhengJianBean implements Parcelable {
    public String id;
    public String baseInfoId;
    public String zhengjianleixing;
    public String zhengjianhaoma;
    public String xingming;
    public String xingbie;
    public String qianfadi;
    public String qianfariqi;
    public String qianfajiguan;

    /**
     * Reads must mirror writeToParcel field for field; reordering or adding a field on one side
     * only shifts every later value into the wrong field.
     */
    protected FanKuiChuRuJingZhengJianBean(Parcel in) {
        id = in.readString();
        baseInfoId = in.readString();
        zhengjianleixing = in.readString();
        zhengjianhaoma = in.readString();
        xingming = in.readString();
        xingbie = in.readString();
        qianfadi = in.readString();
        qianfariqi = in.readString();
        qianfajiguan = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseInfoId);
        dest.writeString(zhengjianleixing);
        dest.writeString(zhengjianhaoma);
        dest.writeString(xingming);
        dest.writeString(xingbie);
        dest.writeString(qianfadi);
        dest.writeString(qianfariqi);
        dest.writeString(qianfajiguan);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<FanKuiChuRuJingZhengJianBean> CREATOR = new Creator<FanKuiChuRuJingZhengJianBean>() {
        @Override
        public FanKuiChuRuJingZhengJianBean createFromParcel(Parcel in) {
            return new FanKuiChuRuJingZhengJianBean(in);
        }

        @Override
        public FanKuiChuRuJingZhengJianBean[] newArray(int size) {
            return new FanKuiChuRuJingZhengJianBean[size];
        }
    };
}
