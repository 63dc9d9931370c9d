/*
 * Carries a reduced feedback record of three strings (time, description, submitter) as a
 * Parcelable. writeToParcel and the Parcel constructor both use the order createtime,
 * xiansuomiaoshu, xingming, which must stay identical in the two places.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Coorfbk implements Parcelable {

    public String createtime;
    public String xiansuomiaoshu;//反馈描述
    public  String xingming;//反馈人

    /**
     * Fields are read in the exact order writeToParcel wrote them.
     */
    protected Coorfbk(Parcel in) {
        createtime = in.readString();
        xiansuomiaoshu = in.readString();
        xingming = in.readString();
    }

    public static final Creator<Coorfbk> CREATOR = new Creator<Coorfbk>() {
        @Override
        public Coorfbk createFromParcel(Parcel in) {
            return new Coorfbk(in);
        }

        @Override
        public Coorfbk[] newArray(int size) {
            return new Coorfbk[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createtime);
        dest.writeString(xiansuomiaoshu);
        dest.writeString(xingming);
    }


}
