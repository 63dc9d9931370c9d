/*
 * Carries a court's id, name and type between Android components by implementing Parcelable, with
 * plain accessors for each field.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCourtBean implements Parcelable {
    String courtId;
    String courtName;
    String type ;


    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public SelectCourtBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, courtId, courtName, then
     * type; changing either order alone would swap values, for example putting the name into
     * courtId.
     */
    protected SelectCourtBean(Parcel in) {
        courtId = in.readString();
        courtName = in.readString();
        type = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling; it only
     * forwards to the Parcel constructor.
     */
    public static final Creator<SelectCourtBean> CREATOR = new Creator<SelectCourtBean>() {
        @Override
        public SelectCourtBean createFromParcel(Parcel in) {
            return new SelectCourtBean(in);
        }

        @Override
        public SelectCourtBean[] newArray(int size) {
            return new SelectCourtBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courtId);
        dest.writeString(courtName);
        dest.writeString(type);

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
