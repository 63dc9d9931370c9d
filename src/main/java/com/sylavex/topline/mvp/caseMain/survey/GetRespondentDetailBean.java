/*
 * Parcelable record for one respondent, so it can be passed in an Intent or Bundle. It has six
 * string fields and one checked flag. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRespondentDetailBean implements Parcelable {
    public String xuhao;
    public String fldw;
    public String xingming;
    public String haoma;
    public String dizhi;
    public boolean isChecked;
    public String shoujihaoma;

    public GetRespondentDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other would shift every later value into the wrong field.
     */
    protected GetRespondentDetailBean(Parcel in) {
        xuhao = in.readString();
        fldw = in.readString();
        xingming = in.readString();
        haoma = in.readString();
        dizhi = in.readString();
        // Parcel has no boolean read here, so the flag is stored as a byte: 1 for true, 0 for
        // false.
        isChecked = in.readByte() != 0;
        shoujihaoma = in.readString();
    }

    public static final Creator<GetRespondentDetailBean> CREATOR = new Creator<GetRespondentDetailBean>() {
        @Override
        public GetRespondentDetailBean createFromParcel(Parcel in) {
            return new GetRespondentDetailBean(in);
        }

        @Override
        public GetRespondentDetailBean[] newArray(int size) {
            return new GetRespondentDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xuhao);
        dest.writeString(fldw);
        dest.writeString(xingming);
        dest.writeString(haoma);
        dest.writeString(dizhi);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(shoujihaoma);
    }
}
