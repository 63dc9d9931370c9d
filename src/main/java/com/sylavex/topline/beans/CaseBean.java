/*
 * Case record that Android can pass between components through a Parcel. writeToParcel flattens
 * the fields, and the Parcel constructor rebuilds them by reading in the same order they were
 * written.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 案件
 */
public class CaseBean implements Parcelable{
    public  String ah;
    public  String ajbs;
    public  String jdmc;
    public  String jdbs;
    public  String zxajlx;
    public  String cbr;

    public int isMessage; // 是否是信息   0  1
    public int isClue; // 是否是线索   0  1
    public int isCcck; // 是否是查传查控   0  1
    public int isSingle; // 是否是无效指令   0  1
    public int isReward; // 是否是指令奖惩   0  1
    public boolean isSelected = false;


    /**
     * Sets only ah and ajbs. The other strings stay null, and the int flags and isSelected stay at
     * 0 and false until they are assigned.
     */
    public CaseBean(String ah, String ajbs) {
        this.ah = ah;
        this.ajbs = ajbs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout. The Parcel constructor reads in exactly this
        // sequence, so adding or moving a field means changing both places together.
        dest.writeString(this.ah);
        dest.writeString(this.ajbs);
        dest.writeString(this.jdmc);
        dest.writeString(this.jdbs);
        dest.writeString(this.zxajlx);
        dest.writeString(this.cbr);
        dest.writeInt(this.isMessage);
        dest.writeInt(this.isClue);
        dest.writeInt(this.isCcck);
        dest.writeInt(this.isSingle);
        dest.writeInt(this.isReward);
        // isSelected is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CaseBean(Parcel in) {
        this.ah = in.readString();
        this.ajbs = in.readString();
        this.jdmc = in.readString();
        this.jdbs = in.readString();
        this.zxajlx = in.readString();
        this.cbr = in.readString();
        this.isMessage = in.readInt();
        this.isClue = in.readInt();
        this.isCcck = in.readInt();
        this.isSingle = in.readInt();
        this.isReward = in.readInt();
        // Any nonzero byte reads back as true, so a written 1 restores isSelected.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR field to rebuild CaseBean objects and arrays from a Parcel.
     */
    public static final Creator<CaseBean> CREATOR = new Creator<CaseBean>() {
        @Override
        public CaseBean createFromParcel(Parcel source) {
            return new CaseBean(source);
        }

        @Override
        public CaseBean[] newArray(int size) {
            return new CaseBean[size];
        }
    };
}
