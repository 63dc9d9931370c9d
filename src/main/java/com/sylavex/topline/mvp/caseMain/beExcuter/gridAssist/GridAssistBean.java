/*
 * One grid assistance request record, as delivered in GetGridAssistBean.data and shown by the
 * activity's list. It is Parcelable: the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any field added must go in the same position in both. CREATOR
 * rebuilds instances from that constructor.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GridAssistBean implements Parcelable {
    public String id;
    public boolean isNewRecord;
    public String anjianbiaoshi;
    public String anhao;
    public String chengbanfayuan;
    public String chengbanfayuanname;
    public String chengbanren;
    public String chengbanrenname;
    public String beizhixingren;
    public String shenfenzhenghaoma;
    public String dengjizhuzhi;
    public String gridId;
    public String gridUserId;
    public String requesttime;
    public String lianxidianhua;
    public String type;
    public String state;
    public String neirong;
    /**
     * These three are overwritten by the activity with the matched grid worker's details when one
     * with a phone is known.
     */
    public String gridname;
    public String gridUsername;
    public String gridUserPhone;
    /**
     * The activity sets this to 1 when a type 3 message event names this row.
     */
    public int isSingle;
    public String sffk;
    public String newFlag;
    public String assistType;
    /**
     * Written with writeList and read back with readArrayList using this class's loader, so a null
     * list comes back as null.
     */
    public List<DocumentBean> wenshus;


    public GridAssistBean() {
    }

    protected GridAssistBean(Parcel in) {
        id = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isNewRecord = in.readByte() != 0;
        anjianbiaoshi = in.readString();
        anhao = in.readString();
        chengbanfayuan = in.readString();
        chengbanfayuanname = in.readString();
        chengbanren = in.readString();
        chengbanrenname = in.readString();
        beizhixingren = in.readString();
        shenfenzhenghaoma = in.readString();
        dengjizhuzhi = in.readString();
        gridId = in.readString();
        gridUserId = in.readString();
        requesttime = in.readString();
        lianxidianhua = in.readString();
        type = in.readString();
        state = in.readString();
        neirong = in.readString();
        gridname = in.readString();
        gridUsername = in.readString();
        gridUserPhone = in.readString();
        isSingle = in.readInt();
        sffk = in.readString();
        newFlag = in.readString();
        assistType = in.readString();
        // Must stay last, matching dest.writeList(wenshus) at the end of writeToParcel.
        wenshus = in.readArrayList(this.getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(anjianbiaoshi);
        dest.writeString(anhao);
        dest.writeString(chengbanfayuan);
        dest.writeString(chengbanfayuanname);
        dest.writeString(chengbanren);
        dest.writeString(chengbanrenname);
        dest.writeString(beizhixingren);
        dest.writeString(shenfenzhenghaoma);
        dest.writeString(dengjizhuzhi);
        dest.writeString(gridId);
        dest.writeString(gridUserId);
        dest.writeString(requesttime);
        dest.writeString(lianxidianhua);
        dest.writeString(type);
        dest.writeString(state);
        dest.writeString(neirong);
        dest.writeString(gridname);
        dest.writeString(gridUsername);
        dest.writeString(gridUserPhone);
        dest.writeInt(isSingle);
        dest.writeString(sffk);
        dest.writeString(newFlag);
        dest.writeString(assistType);
        dest.writeList(wenshus);
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the parcel.
        return 0;
    }

    /**
     * Parcelable requires this static field; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<GridAssistBean> CREATOR = new Creator<GridAssistBean>() {
        @Override
        public GridAssistBean createFromParcel(Parcel in) {
            return new GridAssistBean(in);
        }

        @Override
        public GridAssistBean[] newArray(int size) {
            return new GridAssistBean[size];
        }
    };
}
