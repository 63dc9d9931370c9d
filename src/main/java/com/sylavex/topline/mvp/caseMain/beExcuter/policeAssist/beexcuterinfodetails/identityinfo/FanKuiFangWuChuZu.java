/*
 * Three-string record that travels inside FankuiShenFenXinXiBean's Parcel as a typed list element.
 * Its constructor reads id, dizhi and shenfenxinxi_id in the same order that writeToParcel writes
 * them.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiFangWuChuZu implements Parcelable {
    public String id;
    public String dizhi;
    public String shenfenxinxi_id;

    /**
     * This constructor and writeToParcel must list the fields identically, or values shift between
     * fields after unparcelling.
     */
    protected FanKuiFangWuChuZu(Parcel in) {
        id = in.readString();
        dizhi = in.readString();
        shenfenxinxi_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dizhi);
        dest.writeString(shenfenxinxi_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FanKuiFangWuChuZu> CREATOR = new Creator<FanKuiFangWuChuZu>() {
        @Override
        public FanKuiFangWuChuZu createFromParcel(Parcel in) {
            return new FanKuiFangWuChuZu(in);
        }

        @Override
        public FanKuiFangWuChuZu[] newArray(int size) {
            return new FanKuiFangWuChuZu[size];
        }
    };
}
