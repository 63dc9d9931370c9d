/*
 * Pairs a text message with an OperaterType value and implements Parcelable. The enum is sent as
 * its ordinal number, with -1 standing for null.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public String message;//消息内容
    public OperaterType type;//对应的类型。见OperaterType


    public Message(String msg, OperaterType type) {
        this.message = msg;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // Encodes the enum by ordinal; for example, the third constant is written as 2, and a null
        // type is written as -1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected Message(Parcel in) {
        this.message = in.readString();
        int tmpType = in.readInt();
        // Turns the ordinal back into a constant through values(), so the enum's constant order
        // must match on both sides; -1 gives null.
        this.type = tmpType == -1 ? null : OperaterType.values()[tmpType];
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
