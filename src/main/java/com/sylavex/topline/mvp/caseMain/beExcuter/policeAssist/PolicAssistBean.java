/*
 * Holds one assistance request record as flat public string fields plus a list of attached
 * documents, and lets it travel between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, since a Parcel stores values by
 * position, not by name. CREATOR is what Android uses to rebuild the record from that stream.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.DocumentBean;

import java.util.List;

public class PolicAssistBean implements Parcelable{

    public String id;
    public boolean isNewRecord;
    public String createDate;
    public String updateDate;
    public String anjianbiaoshi;
    public String anhao;
    public String beizhixingren;
    public String shenfenzhenghaoma;
    public String dengjizhuzhi;
    public String chengbanfayuan;
    public String fayuandaima;
    public String chengbanren;
    public String requesttime;
    public String type;
    public String state;
    public String diyishenpiren;
    public String chengbanrenbianma;
    public String chengbanfayuanname;
    public String chengbanrenname;
    public String gridId;
    public String gridUserId;
    public String lianxidianhua;
    public String neirong;
    public String gridName;
    public String gridUserName;
    public String phoneNume;


    public List<DocumentBean> wenshus;

    /**
     * Lets code create an empty record and then fill the public fields directly.
     */
    public PolicAssistBean() {
    }

    protected PolicAssistBean(Parcel in) {
        id = in.readString();
        // The boolean comes from one byte, where any nonzero value means true, matching the 1 or 0
        // that writeToParcel writes.
        isNewRecord = in.readByte() != 0;
        createDate = in.readString();
        updateDate = in.readString();
        anjianbiaoshi = in.readString();
        anhao = in.readString();
        beizhixingren = in.readString();
        shenfenzhenghaoma = in.readString();
        dengjizhuzhi = in.readString();
        chengbanfayuan = in.readString();
        fayuandaima = in.readString();
        chengbanren = in.readString();
        requesttime = in.readString();
        type = in.readString();
        state = in.readString();
        diyishenpiren = in.readString();
        chengbanrenbianma = in.readString();
        chengbanfayuanname = in.readString();
        chengbanrenname = in.readString();
        gridId = in.readString();
        gridUserId = in.readString();
        lianxidianhua = in.readString();
        neirong = in.readString();
        gridName = in.readString();
        gridUserName = in.readString();
        phoneNume = in.readString();
        // The document list is read last, through DocumentBean.CREATOR; it comes back null when a
        // null list was written.
        wenshus = in.createTypedArrayList(DocumentBean.CREATOR);
    }

    public static final Creator<PolicAssistBean> CREATOR = new Creator<PolicAssistBean>() {
        @Override
        public PolicAssistBean createFromParcel(Parcel in) {
            return new PolicAssistBean(in);
        }

        @Override
        public PolicAssistBean[] newArray(int size) {
            // Used when Android needs an array of this type, for example while unparceling an
            // array; every slot starts as null.
            return new PolicAssistBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 states that the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(anjianbiaoshi);
        dest.writeString(anhao);
        dest.writeString(beizhixingren);
        dest.writeString(shenfenzhenghaoma);
        dest.writeString(dengjizhuzhi);
        dest.writeString(chengbanfayuan);
        dest.writeString(fayuandaima);
        dest.writeString(chengbanren);
        dest.writeString(requesttime);
        dest.writeString(type);
        dest.writeString(state);
        dest.writeString(diyishenpiren);
        dest.writeString(chengbanrenbianma);
        dest.writeString(chengbanfayuanname);
        dest.writeString(chengbanrenname);
        dest.writeString(gridId);
        dest.writeString(gridUserId);
        dest.writeString(lianxidianhua);
        dest.writeString(neirong);
        dest.writeString(gridName);
        dest.writeString(gridUserName);
        dest.writeString(phoneNume);
        // Adding, removing or reordering a field here needs the same change in the Parcel
        // constructor, or every later field is read into the wrong slot.
        dest.writeTypedList(wenshus);
    }

}
