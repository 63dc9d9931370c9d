/*
 * Carries one clue body record through a Parcel, so it can travel in intents or inside
 * PerformCluesBean. writeToParcel and the protected constructor handle the ten fields in the same
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ExClueBodyList implements Parcelable {

    public String ajbs;
    public String ccreator;
    public String creatorname;
    /**
     * This is the only int field. It is written with writeInt and read with readInt, so moving it
     * means changing both sides together.
     */
    public int itype;
    public String pk_clue_body;
    public String tcreatetime;
    public String vcaseno;
    public String vpath;
    public String pkcluehead;
    public String blocklock;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly; a mismatch shifts
        // every later value into the wrong field.
        dest.writeString(this.ajbs);
        dest.writeString(this.ccreator);
        dest.writeString(this.creatorname);
        dest.writeInt(this.itype);
        dest.writeString(this.pk_clue_body);
        dest.writeString(this.tcreatetime);
        dest.writeString(this.vcaseno);
        dest.writeString(this.vpath);
        dest.writeString(this.pkcluehead);
        dest.writeString(this.blocklock);
    }

    public ExClueBodyList() {
    }

    protected ExClueBodyList(Parcel in) {
        this.ajbs = in.readString();
        this.ccreator = in.readString();
        this.creatorname = in.readString();
        this.itype = in.readInt();
        this.pk_clue_body = in.readString();
        this.tcreatetime = in.readString();
        this.vcaseno = in.readString();
        this.vpath = in.readString();
        this.pkcluehead = in.readString();
        this.blocklock = in.readString();
    }

    /**
     * PerformCluesBean passes this CREATOR to createTypedArrayList to rebuild its exClueBodyList.
     */
    public static final Parcelable.Creator<ExClueBodyList> CREATOR = new Parcelable.Creator<ExClueBodyList>() {
        @Override
        public ExClueBodyList createFromParcel(Parcel source) {
            return new ExClueBodyList(source);
        }

        @Override
        public ExClueBodyList[] newArray(int size) {
            return new ExClueBodyList[size];
        }
    };
}
