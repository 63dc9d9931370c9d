/*
 * Groups a date string with its list of MediaTetails items and makes the pair Parcelable, so a
 * group can be passed through an Intent or Bundle.
 */
package com.sylavex.topline.mediaselector.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Media implements Parcelable {
    private String date;
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private List<MediaTetails> mediaLists;

    public List<MediaTetails> getMediaLists() {
        return mediaLists;
    }

    public void setMediaLists(List<MediaTetails> mediaLists) {
        this.mediaLists = mediaLists;
    }
    public Media(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date is written before the list; the Parcel constructor must read them in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeList(mediaLists);
    }

    protected Media(Parcel in){
        date=in.readString();
        mediaLists=new ArrayList<MediaTetails>();
        // The list is read with MediaTetails's class loader so that its elements can be rebuilt
        // from the parcel.
        in.readList(mediaLists,MediaTetails.class.getClassLoader());
    }

    public static final Creator<Media> CREATOR=new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel parcel) {
            return new Media(parcel);
        }

        @Override
        public Media[] newArray(int i) {
            return new Media[i];
        }
    };
}
