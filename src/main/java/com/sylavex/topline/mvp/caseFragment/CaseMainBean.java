/*
 * A case row that adds bzxrs, the list of executed parties, on top of CaseBean's parcelable
 * fields.
 */
package com.sylavex.topline.mvp.caseFragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.beans.CaseBean;

import java.util.List;

public class CaseMainBean extends CaseBean {

    public static final Parcelable.Creator<CaseMainBean> CREATOR = new Parcelable.Creator<CaseMainBean>() {
        @Override
        public CaseMainBean createFromParcel(Parcel in) {
            return new CaseMainBean(in);
        }

        @Override
        public CaseMainBean[] newArray(int size) {
            return new CaseMainBean[size];
        }
    };

    protected CaseMainBean(Parcel in) {
        super(in);
        // Read right after the base fields, matching writeToParcel, which writes bzxrs after the
        // base class; the two orders must stay the same.
        bzxrs=in.readArrayList(String.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(bzxrs);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> bzxrs;

}
