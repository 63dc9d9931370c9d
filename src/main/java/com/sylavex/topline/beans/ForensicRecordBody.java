/*
 * Carries one attachment record in public fields and implements Parcelable. writeToParcel and the
 * Parcel constructor move eight values in one fixed order that differs from the order the fields
 * are declared in.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ForensicRecordBody implements Parcelable {

    public String vpath;
    public String tcreatetime;
    public String ah;
    public String fileSize;
    public int itype;
    public String pkCaseAttachment;
    public String ccreator;

    /**
     * itype and visible default to 0, including after the no-arg constructor; they are written
     * with writeInt, so they always travel as numbers and never as null.
     */
    public int visible;


    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }


    public static final Creator<ForensicRecordBody> CREATOR = new Creator<ForensicRecordBody>() {
        @Override
        public ForensicRecordBody createFromParcel(Parcel source) {
            return new ForensicRecordBody(source);
        }

        @Override
        public ForensicRecordBody[] newArray(int size) {
            return new ForensicRecordBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, ah, then itype, then pkCaseAttachment and so on, must match the
        // constructor's reads exactly. fileSize comes last, so a field appended after it on both
        // sides keeps the earlier values aligned.
        dest.writeString(this.ah);
        dest.writeInt(this.itype);
        dest.writeString(this.pkCaseAttachment);
        dest.writeString(this.tcreatetime);
        dest.writeString(this.vpath);
        dest.writeString(this.ccreator);
        dest.writeInt(this.visible);
        dest.writeString(this.fileSize);
    }

    public ForensicRecordBody() {
    }

    protected ForensicRecordBody(Parcel in) {
        this.ah = in.readString();
        this.itype = in.readInt();
        this.pkCaseAttachment = in.readString();
        this.tcreatetime = in.readString();
        this.vpath = in.readString();
        this.ccreator = in.readString();
        this.visible = in.readInt();
        this.fileSize = in.readString();
    }
}
