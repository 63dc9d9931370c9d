/*
 * Holds one internet-cafe session record (cafe name, start time, end time, remark) with two
 * identifiers, and lets it travel between Android components as a Parcelable. The parcel
 * constructor reads the six strings in the same order that writeToParcel writes them, and CREATOR
 * is what the platform calls to rebuild instances.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiShangWangBean implements Parcelable {


    public String id;
    public String baseInfoId;
    /*
    * 网吧名称
    * */
    public String wangbamingcheng;

    /*
    * 开始时间
    * */
    public String kaishishijian;

    /*
    * 结束时间
    * */
    public String jieshushijian;

    /*
    * 备注
    * */
    public String beizhu;

    /**
     * The read order must match writeToParcel exactly. All six fields are strings, so swapping two
     * reads would silently put values into the wrong fields.
     */
    protected FanKuiShangWangBean(Parcel in) {
        id = in.readString();
        baseInfoId = in.readString();
        wangbamingcheng = in.readString();
        kaishishijian = in.readString();
        jieshushijian = in.readString();
        beizhu = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseInfoId);
        dest.writeString(wangbamingcheng);
        dest.writeString(kaishishijian);
        dest.writeString(jieshushijian);
        dest.writeString(beizhu);
    }

    public static final Creator<FanKuiShangWangBean> CREATOR = new Creator<FanKuiShangWangBean>() {
        @Override
        public FanKuiShangWangBean createFromParcel(Parcel in) {
            return new FanKuiShangWangBean(in);
        }

        @Override
        public FanKuiShangWangBean[] newArray(int size) {
            return new FanKuiShangWangBean[size];
        }
    };
}
