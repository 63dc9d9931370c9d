package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.Base.policeassist.BaseInfo;

/**
 * Carries one document record through a Parcel as eleven strings followed by a long, in a fixed
 * order. `baseInfo` is not written or read. An instance rebuilt from a parcel therefore has a null
 * `baseInfo`, whatever the sender held.
 */
public class WenShuBean implements Parcelable {
    public String id;
    public String xuhao_wenshu;
    public String leibie;
    public String mingcheng;
    public String zhizuoren;
    public String zhizuoshijian;
    public String wenjiangeshi;
    public String qianfaren;
    public String qianfariqi;
    public String updatetime;
    public String neirong;
    /**
     * Written with `writeLong` after all the strings, so it must also be read last.
     */
    public long wenshusize;

    public BaseInfo baseInfo;




    /**
     * Each read must mirror `writeToParcel`. For example, moving `neirong` would shift every later
     * string and leave `wenshusize` reading the wrong bytes.
     */
    protected WenShuBean(Parcel in) {
        id = in.readString();
        xuhao_wenshu=in.readString();
        leibie=in.readString();
        mingcheng=in.readString();
        zhizuoren=in.readString();
        zhizuoshijian=in.readString();
        wenjiangeshi=in.readString();
        qianfaren=in.readString();
        qianfariqi=in.readString();
        updatetime=in.readString();
        neirong=in.readString();
        wenshusize=in.readLong();
    }

    /**
     * Builds an empty record: the strings and `baseInfo` start as null and `wenshusize` as 0.
     */
    public WenShuBean(){

    }

    /**
     * Android calls this creator to rebuild a `WenShuBean` or an array of them from a parcel.
     */
    public static final Creator<WenShuBean> CREATOR = new Creator<WenShuBean>() {
        @Override
        public WenShuBean createFromParcel(Parcel in) {
            return new WenShuBean(in);
        }

        @Override
        public WenShuBean[] newArray(int size) {
            return new WenShuBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(xuhao_wenshu);
        dest.writeString(leibie);
        dest.writeString(mingcheng);
        dest.writeString(zhizuoren);
        dest.writeString(zhizuoshijian);
        dest.writeString(wenjiangeshi);
        dest.writeString(qianfaren);
        dest.writeString(qianfariqi);
        dest.writeString(updatetime);
        dest.writeString(neirong);
        dest.writeLong(wenshusize);
    }
}
