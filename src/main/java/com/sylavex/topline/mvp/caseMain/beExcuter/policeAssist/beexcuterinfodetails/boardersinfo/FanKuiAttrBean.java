/*
 * An attachment record, holding its id, owning record id, kind, name, type, size and content as
 * strings. The record can travel in a Parcel: writeToParcel writes the seven fields, and the
 * Parcel constructor reads them back in the same order.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiAttrBean implements Parcelable {
    public String id;
    public String type;//附件类别/种类
    public String fankuiId;
    public String fujianmingcheng;//附件名称
    public String fujianleixing;//附件类型
    public String fujiandaxiao; //附件大小
    public String neirong;//附件内容

    protected FanKuiAttrBean(Parcel in) {
        // Reads must follow the exact order of writeToParcel, or values land in the wrong fields.
        id = in.readString();
        type = in.readString();
        fankuiId = in.readString();
        fujianmingcheng = in.readString();
        fujianleixing = in.readString();
        fujiandaxiao = in.readString();
        neirong = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( id );
        dest.writeString( type );
        dest.writeString( fankuiId );
        dest.writeString( fujianmingcheng );
        dest.writeString( fujianleixing );
        dest.writeString( fujiandaxiao );
        dest.writeString( neirong );
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator< FanKuiAttrBean > CREATOR = new Creator< FanKuiAttrBean >() {
        @Override
        public FanKuiAttrBean createFromParcel(Parcel in) {
            return new FanKuiAttrBean( in );
        }

        @Override
        public FanKuiAttrBean[] newArray(int size) {
            return new FanKuiAttrBean[size];
        }
    };
}
