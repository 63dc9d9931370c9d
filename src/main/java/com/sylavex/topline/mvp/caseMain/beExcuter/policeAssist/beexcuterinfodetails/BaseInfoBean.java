/*
 * A Parcelable holder for a case's base record: two Integer codes, twelve string fields and a list
 * of document beans. Only the twelve strings go through a Parcel. state, type and wenShuList are
 * neither written nor read, so a copy rebuilt by CREATOR has them null. The Parcel constructor and
 * writeToParcel must use the same field order, because Parcel values are read back by position.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseInfoBean implements Parcelable {

    /**
     * The details screen maps values 0 to 5 of this field to six status icons.
     */
    public Integer state;
    public Integer type;
    public String anjianbiaoshi;
    public String anhao;
    public String beizhixingren;
    public String shenfenzhenghaoma;
    public String dengjizhuzhi;
    public String chengbanfayuan;
    public String fayuandaima;
    public String chengbanren;
    public String requesttime;
    public String diyishenpiren;
    public String diershenpiren;
    public String chengbanrenbianma;
    /**
     * Feeds the horizontal document strip on the details screen when it is non-empty.
     */
    public List<WenShuBean> wenShuList;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both places.
     */
    protected BaseInfoBean(Parcel in) {
        anjianbiaoshi = in.readString();
        anhao = in.readString();
        beizhixingren = in.readString();
        shenfenzhenghaoma = in.readString();
        dengjizhuzhi = in.readString();
        chengbanfayuan = in.readString();
        fayuandaima = in.readString();
        chengbanren = in.readString();
        requesttime = in.readString();
        diyishenpiren = in.readString();
        diershenpiren = in.readString();
        chengbanrenbianma = in.readString();
    }

    public static final Creator<BaseInfoBean> CREATOR = new Creator<BaseInfoBean>() {
        @Override
        public BaseInfoBean createFromParcel(Parcel in) {
            return new BaseInfoBean(in);
        }

        @Override
        public BaseInfoBean[] newArray(int size) {
            return new BaseInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.anjianbiaoshi);
        dest.writeString(this.anhao);
        dest.writeString(this.beizhixingren);
        dest.writeString(this.shenfenzhenghaoma);
        dest.writeString(this.dengjizhuzhi);
        dest.writeString(this.chengbanfayuan);
        dest.writeString(this.fayuandaima);
        dest.writeString(this.chengbanren);
        dest.writeString(this.requesttime);
        dest.writeString(this.diyishenpiren);
        dest.writeString(this.diershenpiren);
        dest.writeString(this.chengbanrenbianma);
    }

}
