/*
 * Models a selectable option with a label and value plus id, type, remarks, description and a
 * record flag, all as public strings. It implements Parcelable by writing all seven strings in one
 * fixed order and reading them back in that same order.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IncidentType implements Parcelable {

    public String id;
    public String label;
    public String value;
    public String type;
    public String remarks;
    /**
     * Starts as "0" for every constructor that does not overwrite it; a parcel can replace it with
     * any string, including null.
     */
    public String isrecord = "0";
    public String description;

    public IncidentType(){

    }

    /**
     * Sets only label and value; id, type, remarks and description stay null, and isrecord keeps
     * "0".
     */
    public IncidentType(String label, String value) {
        this.value = value;
        this.label = label;
    }

    /**
     * Must read in the same order as writeToParcel: id, label, value, type, remarks, isrecord,
     * description.
     */
    protected IncidentType(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.value = in.readString();
        this.type = in.readString();
        this.remarks = in.readString();
        this.isrecord = in.readString();
        this.description = in.readString();
    }

    /**
     * Writes all seven strings; null strings are allowed and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.type);
        dest.writeString(this.remarks);
        dest.writeString(this.isrecord);
        dest.writeString(this.description);
    }

    public static final Creator<IncidentType> CREATOR = new Creator<IncidentType>() {
        @Override
        public IncidentType createFromParcel(Parcel source) {
            return new IncidentType(source);
        }

        @Override
        public IncidentType[] newArray(int size) {
            return new IncidentType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
