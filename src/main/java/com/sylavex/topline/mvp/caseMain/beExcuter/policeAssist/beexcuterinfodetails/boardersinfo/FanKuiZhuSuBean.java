/*
 * A lodging record read from the response. The activity shows four of its fields, in order: hotel
 * name, check-in time, check-out time and room number. writeToParcel and the Parcel constructor
 * handle all six fields in one fixed order, so the record can be passed through a Parcel.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiZhuSuBean implements Parcelable {
    public String id;
    public String baseInfoId;
    public String binguanmingcheng;//宾馆地址/名称
    public String ruzhushijian;//入住时间
    public String likaishijian;//离开时间
    public String fangjianhao;//房间号

    protected FanKuiZhuSuBean(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; changing one side alone
        // mixes up the values.
        id = in.readString();
        baseInfoId = in.readString();
        binguanmingcheng = in.readString();
        ruzhushijian = in.readString();
        likaishijian = in.readString();
        fangjianhao = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( id );
        dest.writeString( baseInfoId );
        dest.writeString( binguanmingcheng );
        dest.writeString( ruzhushijian );
        dest.writeString( likaishijian );
        dest.writeString( fangjianhao );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild records and arrays from a Parcel.
     */
    public static final Creator< FanKuiZhuSuBean > CREATOR = new Creator< FanKuiZhuSuBean >() {
        @Override
        public FanKuiZhuSuBean createFromParcel(Parcel in) {
            return new FanKuiZhuSuBean( in );
        }

        @Override
        public FanKuiZhuSuBean[] newArray(int size) {
            return new FanKuiZhuSuBean[size];
        }
    };
}
