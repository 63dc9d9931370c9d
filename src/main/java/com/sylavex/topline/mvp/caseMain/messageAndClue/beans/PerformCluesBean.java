/*
 * Carries one clue record, with its list of clue bodies, through a Parcel. writeToParcel writes
 * seventeen Strings and then the ExClueBodyList list, and the protected constructor reads them
 * back in the same order, using ExClueBodyList.CREATOR for the list. CREATOR gives Android access
 * to that constructor. The public no-arg constructor leaves every field null so it can be filled
 * one field at a time.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PerformCluesBean implements Parcelable {

    /**
     * Every field except exClueBodyList is a String, origin included, so parcelling involves no
     * numeric conversion.
     */
    public String vcaseno;
    public String pkjudge;
    public String judgename;
    public String ajbs;
    public String ccreator;
    public String ccreatorname;
    public String ccreatetime;
    public String pkcluehead;
    public String files;
    public String cluestatecode;
    public String cluestatename;
    public String cluemessage;
    public String clueDetails;
    public String vpath;
    public String origin;
    public String blocklock;
    public String clue_sound;
    public ArrayList<ExClueBodyList> exClueBodyList;


    public PerformCluesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must mirror the constructor's reads; a new field has to be added at the
        // same position on both sides.
        dest.writeString(this.vcaseno);
        dest.writeString(this.pkjudge);
        dest.writeString(this.judgename);
        dest.writeString(this.ajbs);
        dest.writeString(this.ccreator);
        dest.writeString(this.ccreatorname);
        dest.writeString(this.ccreatetime);
        dest.writeString(this.pkcluehead);
        dest.writeString(this.files);
        dest.writeString(this.cluestatecode);
        dest.writeString(this.cluestatename);
        dest.writeString(this.cluemessage);
        dest.writeString(this.clueDetails);
        dest.writeString(this.vpath);
        dest.writeString(this.origin);
        dest.writeString(this.blocklock);
        dest.writeString(this.clue_sound);
        // Writes the list size and then each element through its own writeToParcel. A null list is
        // written as a count of -1.
        dest.writeTypedList(this.exClueBodyList);
    }

    protected PerformCluesBean(Parcel in) {
        this.vcaseno = in.readString();
        this.pkjudge = in.readString();
        this.judgename = in.readString();
        this.ajbs = in.readString();
        this.ccreator = in.readString();
        this.ccreatorname = in.readString();
        this.ccreatetime = in.readString();
        this.pkcluehead = in.readString();
        this.files = in.readString();
        this.cluestatecode = in.readString();
        this.cluestatename = in.readString();
        this.cluemessage = in.readString();
        this.clueDetails = in.readString();
        this.vpath = in.readString();
        this.origin = in.readString();
        this.blocklock = in.readString();
        this.clue_sound = in.readString();
        // Returns null when the count is -1, so a list that was null before parcelling is null
        // again afterwards, not empty.
        this.exClueBodyList = in.createTypedArrayList(ExClueBodyList.CREATOR);
    }

    public static final Creator<PerformCluesBean> CREATOR = new Creator<PerformCluesBean>() {
        @Override
        public PerformCluesBean createFromParcel(Parcel source) {
            return new PerformCluesBean(source);
        }

        @Override
        public PerformCluesBean[] newArray(int size) {
            return new PerformCluesBean[size];
        }
    };
}
