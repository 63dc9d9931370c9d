package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;

import java.util.List;

/**
 * Carries one feedback record, including its contact name and phone, through a Parcel. Fields are
 * written and read in the same fixed order.
 */
public class FanKuiBean implements Parcelable {
    public String id;
    public String baseInfoId;
    public String fankuixinxi;
    public String lianxiren;
    public String lianxidianhua;
    public String state;
    public String response_time;

    /**
     * This list travels as a typed list, so its elements are rebuilt with
     * `FanKuiAttrBean.CREATOR`.
     */
    public List<FanKuiAttrBean> fanKuiAttrBeans;

    /**
     * The read order must match `writeToParcel` exactly. If the order drifts, values land in the
     * wrong fields or the read fails.
     */
    protected FanKuiBean(Parcel in) {
        id=in.readString();
        baseInfoId=in.readString();
        fankuixinxi=in.readString();
        lianxiren=in.readString();
        lianxidianhua=in.readString();
        state=in.readString();
        response_time=in.readString();
        // `createTypedArrayList` reads what `writeTypedList` wrote. A list written as null comes
        // back as null, not as an empty list.
        fanKuiAttrBeans=in.createTypedArrayList(FanKuiAttrBean.CREATOR);
    }

    /**
     * Android uses this creator to rebuild instances and arrays when it reads the parcel.
     */
    public static final Creator<FanKuiBean> CREATOR = new Creator<FanKuiBean>() {
        @Override
        public FanKuiBean createFromParcel(Parcel in) {
            return new FanKuiBean(in);
        }

        @Override
        public FanKuiBean[] newArray(int size) {
            return new FanKuiBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(baseInfoId);
        dest.writeString(fankuixinxi);
        dest.writeString(lianxiren);
        dest.writeString(lianxidianhua);
        dest.writeString(state);
        dest.writeString(response_time);
        dest.writeTypedList(fanKuiAttrBeans);

    }
}
