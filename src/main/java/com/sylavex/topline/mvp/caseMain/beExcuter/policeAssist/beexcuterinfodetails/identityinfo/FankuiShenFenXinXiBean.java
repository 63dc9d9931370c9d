/*
 * Identity record with seven strings and two nested lists, parcelled as one unit. writeToParcel
 * writes the strings, then fanKuiJiaTingChengYuan, then fanKuiFangWuChuZu, and the Parcel
 * constructor reads them back in that sequence using each element type's CREATOR.
 * IdentityInfoActivity shows the text fields, decodes zhaopian into an image file and lays out
 * fanKuiJiaTingChengYuan.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 身份信息
 */

public class FankuiShenFenXinXiBean implements Parcelable {
    public String id;
    public String baseInfoId;
    public String cengyongming;
    public String chushengriqi;
    public String hujidizhi;
    public String zhuzhi;
    /**
     * Holds Base64 text; IdentityInfoActivity decodes it to a file only when it is non-empty.
     */
    public String zhaopian;
    public List<FanKuiJiaTingChengYuan> fanKuiJiaTingChengYuan;
    public List<FanKuiFangWuChuZu> fanKuiFangWuChuZu;

    protected FankuiShenFenXinXiBean(Parcel in) {
        id = in.readString();
        baseInfoId = in.readString();
        cengyongming = in.readString();
        chushengriqi = in.readString();
        hujidizhi = in.readString();
        zhuzhi = in.readString();
        zhaopian = in.readString();
        // Lists must be read after all the strings and in the order they were written. A list
        // written as null comes back null, so callers must check before iterating.
        fanKuiJiaTingChengYuan = in.createTypedArrayList(FanKuiJiaTingChengYuan.CREATOR);
        fanKuiFangWuChuZu = in.createTypedArrayList(FanKuiFangWuChuZu.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseInfoId);
        dest.writeString(cengyongming);
        dest.writeString(chushengriqi);
        dest.writeString(hujidizhi);
        dest.writeString(zhuzhi);
        dest.writeString(zhaopian);
        dest.writeTypedList(fanKuiJiaTingChengYuan);
        dest.writeTypedList(fanKuiFangWuChuZu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FankuiShenFenXinXiBean> CREATOR = new Creator<FankuiShenFenXinXiBean>() {
        @Override
        public FankuiShenFenXinXiBean createFromParcel(Parcel in) {
            return new FankuiShenFenXinXiBean(in);
        }

        @Override
        public FankuiShenFenXinXiBean[] newArray(int size) {
            return new FankuiShenFenXinXiBean[size];
        }
    };
}
