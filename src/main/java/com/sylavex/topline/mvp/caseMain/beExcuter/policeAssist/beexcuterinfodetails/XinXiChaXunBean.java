package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one record's id, base-info id and six query values through a Parcel. The six values are
 * boxed `Integer`s, written with `writeValue` and read with `readValue`, so a null value survives
 * the round trip. The constructor and `writeToParcel` must keep the same field order.
 */
public class XinXiChaXunBean implements Parcelable {


    public String id;
    public String baseinfoid;
    /**
     * These six fields are boxed, so an absent value can be null and stay distinct from 0.
     */
    public Integer shenfenxinxi;
    public Integer zhusuxinxi;
    public Integer churujingxinxi;
    public Integer cheliangdengjixinxi;
    public Integer shoujidingweixinxi;
    public Integer shangwangxinxi;

    /**
     * Reads id, baseinfoid and then the query flags, matching the order writeToParcel writes them.
     */
    protected XinXiChaXunBean(Parcel in) {
        id = in.readString();
        baseinfoid = in.readString();
        // `readValue` reads the type tag that `writeValue` stored. For example, a null
        // `shenfenxinxi` is written as a null tag and comes back as null, not 0.
        shenfenxinxi = (Integer) in.readValue(Integer.class.getClassLoader());
        zhusuxinxi = (Integer) in.readValue(Integer.class.getClassLoader());
        churujingxinxi = (Integer) in.readValue(Integer.class.getClassLoader());
        cheliangdengjixinxi = (Integer) in.readValue(Integer.class.getClassLoader());
        shoujidingweixinxi = (Integer) in.readValue(Integer.class.getClassLoader());
        shangwangxinxi = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<XinXiChaXunBean> CREATOR = new Creator<XinXiChaXunBean>() {
        @Override
        public XinXiChaXunBean createFromParcel(Parcel in) {
            return new XinXiChaXunBean(in);
        }

        @Override
        public XinXiChaXunBean[] newArray(int size) {
            return new XinXiChaXunBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing here needs file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseinfoid);
        // `writeValue` writes a type tag before each value, which is what allows the matching
        // `readValue` to return null.
        dest.writeValue(shenfenxinxi);
        dest.writeValue(zhusuxinxi);
        dest.writeValue(churujingxinxi);
        dest.writeValue(cheliangdengjixinxi);
        dest.writeValue(shoujidingweixinxi);
        dest.writeValue(shangwangxinxi);
    }
}
