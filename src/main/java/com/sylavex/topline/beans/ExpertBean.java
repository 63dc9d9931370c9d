/*
 * Carries one expert's profile in public fields and implements Android's Parcelable, so it can be
 * written to a Parcel and rebuilt from one. writeToParcel and the protected Parcel constructor
 * walk the same 23 fields in the same order, and CREATOR routes createFromParcel to that
 * constructor. The public four-argument constructor fills only id, name, courtcode and loginName,
 * leaving the other object fields null and the booleans false.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;


public class ExpertBean implements Parcelable {


    public String isNewRecord;
    public String pkExpert;
    public String vname;
    public String vphone;
    public String expertName;
    public Integer expertType;
    public String vworkunit;
    public String vdepartment;
    public Integer nexeyearnum;
    public String vresume;
    public String vfield;
    public String vphotourl;
    public Boolean bappoint;
    public Integer score;
    public String name;
    public String userType;
    public boolean open;
    public String id;
    public String pId;
    public boolean online;
    public String type;
    public String courtcode;
    public String loginName;


    /**
     * Android looks up this static CREATOR field by name when unparcelling; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel in) {
            return new ExpertBean(in);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public ExpertBean(String id, String name, String courtcode, String loginName) {
        this.id = id;
        this.name = name;
        this.courtcode = courtcode;
        this.loginName = loginName;
    }

    /**
     * Reads must mirror writeToParcel one for one. A Parcel stores no field names, so adding,
     * removing or reordering a read without the matching write shifts every later value into the
     * wrong field.
     */
    protected ExpertBean(Parcel in) {
        isNewRecord = in.readString();
        pkExpert = in.readString();
        vname = in.readString();
        vphone = in.readString();
        expertName = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null Integer or Boolean
        // survives the round trip, unlike writeInt and readInt, which cannot carry null.
        expertType = (Integer) in.readValue(Integer.class.getClassLoader());
        vworkunit = in.readString();
        vdepartment = in.readString();
        nexeyearnum = (Integer) in.readValue(Integer.class.getClassLoader());
        vresume = in.readString();
        vfield = in.readString();
        vphotourl = in.readString();
        bappoint = (Boolean) in.readValue(Boolean.class.getClassLoader());
        score = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        userType = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        open = in.readByte() != 0;
        id = in.readString();
        pId = in.readString();
        online = in.readByte() != 0;
        type = in.readString();
        courtcode = in.readString();
        loginName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits here because every field is
        // a string, a boxed value or a boolean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format shared with the Parcel constructor; for example,
        // expertType is the sixth value written and also the sixth value read.
        dest.writeString(isNewRecord);
        dest.writeString(pkExpert);
        dest.writeString(vname);
        dest.writeString(vphone);
        dest.writeString(expertName);
        dest.writeValue(expertType);
        dest.writeString(vworkunit);
        dest.writeString(vdepartment);
        dest.writeValue(nexeyearnum);
        dest.writeString(vresume);
        dest.writeString(vfield);
        dest.writeString(vphotourl);
        dest.writeValue(bappoint);
        dest.writeValue(score);
        dest.writeString(name);
        dest.writeString(userType);
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeString(id);
        dest.writeString(pId);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(type);
        dest.writeString(courtcode);
        dest.writeString(loginName);
    }

}
