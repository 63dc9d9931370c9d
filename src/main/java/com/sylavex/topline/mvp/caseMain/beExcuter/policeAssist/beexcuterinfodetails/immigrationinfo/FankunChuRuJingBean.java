/*
 * Holds one immigration record row as seven public strings and makes it Parcelable, writing and
 * reading the fields in the same fixed order. ImmigrationInfoActivity shows zhengjianleixing,
 * qianzhengqixian, xingming and zhengjianhaoma from each record as one row.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FankunChuRuJingBean implements Parcelable {
    public String id;
    public String fankuiid;
    public String xingming;
    public String zhengjianleixing;
    public String zhengjianhaoma;
    public String qianzhengqixian;
    public String dengjidianhua;

    /**
     * Field order here must match writeToParcel exactly, since a Parcel keeps no field names and
     * values are matched only by position.
     */
    protected FankunChuRuJingBean(Parcel in) {
        id = in.readString();
        fankuiid = in.readString();
        xingming = in.readString();
        zhengjianleixing = in.readString();
        zhengjianhaoma = in.readString();
        qianzhengqixian = in.readString();
        dengjidianhua = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fankuiid);
        dest.writeString(xingming);
        dest.writeString(zhengjianleixing);
        dest.writeString(zhengjianhaoma);
        dest.writeString(qianzhengqixian);
        dest.writeString(dengjidianhua);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when unparceling; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<FankunChuRuJingBean> CREATOR = new Creator<FankunChuRuJingBean>() {
        @Override
        public FankunChuRuJingBean createFromParcel(Parcel in) {
            return new FankunChuRuJingBean(in);
        }

        @Override
        public FankunChuRuJingBean[] newArray(int size) {
            return new FankunChuRuJingBean[size];
        }
    };
}
