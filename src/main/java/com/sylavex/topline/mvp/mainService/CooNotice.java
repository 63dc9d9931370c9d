/*
 * Parcelable record of one notice with 29 public fields, 26 strings and 3 ints, copied one by one
 * into and out of a Parcel. The constructor reads the values in exactly the order writeToParcel
 * writes them. That order is not the declaration order, so any new field must be placed at the
 * same position in both methods.
 */
package com.sylavex.topline.mvp.mainService;

import android.os.Parcel;
import android.os.Parcelable;

public class CooNotice implements Parcelable {
    public String ajbs;
    public String content;
    public String createTime;
    public String fromId;
    public String fromName;
    public String fromUserType;
    public String id;
    public String isDel;
    public String isRead;
    public String messageType;
    public String receiveTime;
    public String sendTime;
    public int source;
    public String sourceId;
    public String sourceName;
    public String toId;
    public String toName;
    public String toUserType;
    public String baseinfoid;
    public String anhao;
    public String chengbanfayuan;
    public String fayuandaima;
    public int state;
    public String noticeid;
    public String beizhixingren;
    public String chengbanren;
    public String diershenpiren;
    public String diyishenpiren;
    public int type;

    /**
     * Values in the Parcel have positions, not names: ajbs is value 1 and sendTime value 12, then
     * the ints source and type are values 13 and 14, so reading type anywhere else would misalign
     * every later value.
     */
    protected CooNotice(Parcel in) {
        ajbs = in.readString();
        content = in.readString();
        createTime = in.readString();
        fromId = in.readString();
        fromName = in.readString();
        fromUserType = in.readString();
        id = in.readString();
        isDel = in.readString();
        isRead = in.readString();
        messageType = in.readString();
        receiveTime = in.readString();
        sendTime = in.readString();
        source = in.readInt();
        // Read right after source, although declared last, to match the write at the same step.
        type = in.readInt();
        sourceId = in.readString();
        sourceName = in.readString();
        toId = in.readString();
        toName = in.readString();
        toUserType = in.readString();
        baseinfoid = in.readString();
        anhao = in.readString();
        chengbanfayuan = in.readString();
        fayuandaima = in.readString();
        // The third int, value 24 in the stream.
        state = in.readInt();
        noticeid = in.readString();
        beizhixingren = in.readString();
        chengbanren = in.readString();
        diershenpiren = in.readString();
        diyishenpiren = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string field is written as null and readString returns null for it, so nulls
        // survive the round trip.
        dest.writeString(ajbs);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(fromId);
        dest.writeString(fromName);
        dest.writeString(fromUserType);
        dest.writeString(id);
        dest.writeString(isDel);
        dest.writeString(isRead);
        dest.writeString(messageType);
        dest.writeString(receiveTime);
        dest.writeString(sendTime);
        dest.writeInt(source);
        dest.writeInt(type);
        dest.writeString(sourceId);
        dest.writeString(sourceName);
        dest.writeString(toId);
        dest.writeString(toName);
        dest.writeString(toUserType);
        dest.writeString(baseinfoid);
        dest.writeString(anhao);
        dest.writeString(chengbanfayuan);
        dest.writeString(fayuandaima);
        dest.writeInt(state);
        dest.writeString(noticeid);
        dest.writeString(beizhixingren);
        dest.writeString(chengbanren);
        dest.writeString(diershenpiren);
        dest.writeString(diyishenpiren);
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a CooNotice, or an array of them, from a Parcel.
     */
    public static final Creator<CooNotice> CREATOR = new Creator<CooNotice>() {
        @Override
        public CooNotice createFromParcel(Parcel in) {
            return new CooNotice(in);
        }

        @Override
        public CooNotice[] newArray(int size) {
            return new CooNotice[size];
        }
    };
}
