/*
 * Describes an online user with a user id, a name and a CorpBean, and it implements Parcelable.
 * The two strings are written as strings, and the CorpBean goes through Java serialization inside
 * the parcel.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class OnLineUserBean implements Parcelable {

    public String cuserid;
    public String userName;
    public CorpBean corp;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cuserid);
        dest.writeString(this.userName);
        // writeSerializable requires CorpBean to be Serializable; the whole object graph is
        // serialized into the parcel.
        dest.writeSerializable(this.corp);
    }

    public OnLineUserBean() {
    }

    protected OnLineUserBean(Parcel in) {
        this.cuserid = in.readString();
        this.userName = in.readString();
        // The cast must match the type written above; reading restores a new CorpBean instance.
        this.corp = (CorpBean) in.readSerializable();
    }

    public static final Parcelable.Creator<OnLineUserBean> CREATOR = new Parcelable.Creator<OnLineUserBean>() {
        @Override
        public OnLineUserBean createFromParcel(Parcel source) {
            return new OnLineUserBean(source);
        }

        @Override
        public OnLineUserBean[] newArray(int size) {
            return new OnLineUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
