/*
 * Carries six string fields as an Android Parcelable so the record can be passed between
 * components. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR exposes that constructor to the framework.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class FanKuiJuliuBean implements Parcelable {

    public String baseinfoid;
    public String id;
    public String juliujuedingdanwei;
    public String juliuqiri;
    public String juliutianshu;
    public String yuanyin;

    /**
     * The reads must match the order in writeToParcel exactly. Every field is a String, so
     * swapping two lines would not fail; it would silently move one field's value into another.
     */
    protected FanKuiJuliuBean(Parcel in) {
        baseinfoid = in.readString();
        id = in.readString();
        juliujuedingdanwei = in.readString();
        juliuqiri = in.readString();
        juliutianshu = in.readString();
        yuanyin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseinfoid);
        dest.writeString(id);
        dest.writeString(juliujuedingdanwei);
        dest.writeString(juliuqiri);
        dest.writeString(juliutianshu);
        dest.writeString(yuanyin);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The framework calls this to unparcel the bean. newArray returns a typed array whose slots
     * are all null.
     */
    public static final Creator<FanKuiJuliuBean> CREATOR = new Creator<FanKuiJuliuBean>() {
        @Override
        public FanKuiJuliuBean createFromParcel(Parcel in) {
            return new FanKuiJuliuBean(in);
        }

        @Override
        public FanKuiJuliuBean[] newArray(int size) {
            return new FanKuiJuliuBean[size];
        }
    };
}
