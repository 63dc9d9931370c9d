/*
 * Chat message record that travels through an Android Parcel. writeToParcel writes each field, and
 * the protected constructor reads them back in the same sequence, so both lists must change
 * together.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRecordBean implements Parcelable {

    public String id;
    public String fromId;
    public String fromName;
    public String fromUserType;
    public String sendTime;
    public String toId;
    public String toName;
    public String toUserType;
    /**
     * source is the only int field. Every other field is a string that stays null until it is set.
     */
    public int source;
    public String sourceName;
    public String messageType;
    public String isRead;
    public String createTime;
    public String lng;
    public String lat;
    public String position;
    public String isDel;
    public String filePath;
    public String fileName;
    public String content;
    public String ajbs;


    /**
     * Leaves all strings null and source at 0.
     */
    public ChatRecordBean() {
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.fromId);
        dest.writeString(this.fromName);
        dest.writeString(this.fromUserType);
        dest.writeString(this.sendTime);
        dest.writeString(this.toId);
        dest.writeString(this.toName);
        dest.writeString(this.toUserType);
        // source is written as an int, so the reader must call readInt at the same position.
        dest.writeInt(this.source);
        dest.writeString(this.sourceName);
        dest.writeString(this.messageType);
        dest.writeString(this.isRead);
        dest.writeString(this.createTime);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.position);
        dest.writeString(this.isDel);
        // fileName is written before filePath, the reverse of their declaration order. The
        // constructor reads them in the same reversed order, so the pair stays matched.
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.content);
        dest.writeString(this.ajbs);
    }

    /**
     * Mirror of writeToParcel. Any mismatch in order, or a string read where an int was written,
     * would assign values to the wrong fields.
     */
    protected ChatRecordBean(Parcel in) {
        this.id = in.readString();
        this.fromId = in.readString();
        this.fromName = in.readString();
        this.fromUserType = in.readString();
        this.sendTime = in.readString();
        this.toId = in.readString();
        this.toName = in.readString();
        this.toUserType = in.readString();
        this.source = in.readInt();
        this.sourceName = in.readString();
        this.messageType = in.readString();
        this.isRead = in.readString();
        this.createTime = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.position = in.readString();
        this.isDel = in.readString();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.content = in.readString();
        this.ajbs = in.readString();
    }

    /**
     * Static factory that Android uses to rebuild ChatRecordBean objects and arrays from a Parcel.
     */
    public static final Creator<ChatRecordBean> CREATOR = new Creator<ChatRecordBean>() {
        @Override
        public ChatRecordBean createFromParcel(Parcel source) {
            return new ChatRecordBean(source);
        }

        @Override
        public ChatRecordBean[] newArray(int size) {
            return new ChatRecordBean[size];
        }
    };
}
