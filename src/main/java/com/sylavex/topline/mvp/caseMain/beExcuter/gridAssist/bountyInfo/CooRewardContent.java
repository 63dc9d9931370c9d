/*
 * Parcelable record of seven public strings. Through its CREATOR it serves as the element type of
 * CooReward's contents list, which is written and read as a typed list.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class CooRewardContent implements Parcelable {

    public String id;
    public String rewardid;
    public String neirong;
    public String dwzxkbfb;
    public String jianglijine;
    public String updatetime;
    public String type;

    public CooRewardContent() {

    }

    /**
     * Reads in the same order writeToParcel writes. A new field must be added at the same position
     * in both methods, or every later value shifts.
     */
    protected CooRewardContent(Parcel in) {
        id = in.readString();
        rewardid = in.readString();
        neirong = in.readString();
        dwzxkbfb = in.readString();
        jianglijine = in.readString();
        updatetime = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(rewardid);
        dest.writeString(neirong);
        dest.writeString(dwzxkbfb);
        dest.writeString(jianglijine);
        dest.writeString(updatetime);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    public static final Creator<CooRewardContent> CREATOR = new Creator<CooRewardContent>() {
        @Override
        public CooRewardContent createFromParcel(Parcel in) {
            return new CooRewardContent(in);
        }

        @Override
        public CooRewardContent[] newArray(int size) {
            return new CooRewardContent[size];
        }
    };
}
