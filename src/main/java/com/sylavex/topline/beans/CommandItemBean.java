/*
 * Flat record of mostly string fields that can be sent between Android components through a
 * Parcel. writeToParcel writes the fields one by one, with two ints and a trailing byte for isMsg
 * placed among the strings. The protected constructor reads them in the identical order. Any field
 * that is added or moved must be changed in both methods, or every later field is read from the
 * wrong slot.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CommandItemBean implements Parcelable {
    public String vcaseno;
    public String content;
    public String createTime;
    public String fromId;
    public String fromName;
    public String fromUserType;
    public String id;
    public String isDel;
    public String isRead;
    public String meetingId;
    public String meetingPassword;
    public String messageType;
    public String receiveTime;
    public String sendTime;
    /**
     * source and nstate are the only int fields. Apart from isMsg, all other fields are strings
     * and start as null.
     */
    public int source;
    public String sourceId;
    public String sourceName;
    public String toId;
    public String toName;
    public String toUserType;
    public String ajbs;
    public String pkInvitenote;
    public String pkjudge;
    public String vjudgename;
    public String vexecutepsn;
    public String vposition;
    public String lng;
    public String lat;
    public String veventdesc;
    public String invitedjudgename;
    public String invitejudgename;
    public String vdesc;
    public int nstate;
    public String cbr;
    public String pkEmergency;
    public String pkInvitejudge;
    public String emnId; // 指令的主键，也是指令id
    public String type; //指令类型（01、被采用信息；02、被采用线索；03、被采用查传查控；04、计算无效指令；05、指令奖惩）
    public boolean isMsg =false;//为true时不是指令 是线索、信息、查传查控、奖惩、无效指令


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vcaseno);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.fromId);
        dest.writeString(this.fromName);
        dest.writeString(this.fromUserType);
        dest.writeString(this.id);
        dest.writeString(this.isDel);
        dest.writeString(this.isRead);
        dest.writeString(this.meetingId);
        dest.writeString(this.meetingPassword);
        dest.writeString(this.messageType);
        dest.writeString(this.receiveTime);
        dest.writeString(this.sendTime);
        // source is written with writeInt, so the reader must call readInt at this same position.
        // Reading it as a string would misalign every later field.
        dest.writeInt(this.source);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.toId);
        dest.writeString(this.toName);
        dest.writeString(this.toUserType);
        dest.writeString(this.ajbs);
        dest.writeString(this.pkInvitenote);
        dest.writeString(this.pkjudge);
        dest.writeString(this.vjudgename);
        dest.writeString(this.vexecutepsn);
        dest.writeString(this.vposition);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.veventdesc);
        dest.writeString(this.invitedjudgename);
        dest.writeString(this.invitejudgename);
        dest.writeString(this.vdesc);
        // nstate is the second int in the layout, sitting between vdesc and cbr.
        dest.writeInt(this.nstate);
        dest.writeString(this.cbr);
        dest.writeString(this.pkEmergency);
        dest.writeString(this.pkInvitejudge);
        dest.writeString(this.emnId);
        dest.writeString(this.type);
        // isMsg is stored as a single byte, 1 for true and 0 for false, and is the last value in
        // the layout.
        dest.writeByte(this.isMsg ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, both ints at 0 and isMsg at its declared default of false.
     */
    public CommandItemBean() {
    }

    /**
     * Mirror of writeToParcel. A value written as ajbs comes back into ajbs only as long as both
     * sequences agree slot for slot.
     */
    protected CommandItemBean(Parcel in) {
        this.vcaseno = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.fromId = in.readString();
        this.fromName = in.readString();
        this.fromUserType = in.readString();
        this.id = in.readString();
        this.isDel = in.readString();
        this.isRead = in.readString();
        this.meetingId = in.readString();
        this.meetingPassword = in.readString();
        this.messageType = in.readString();
        this.receiveTime = in.readString();
        this.sendTime = in.readString();
        this.source = in.readInt();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.toId = in.readString();
        this.toName = in.readString();
        this.toUserType = in.readString();
        this.ajbs = in.readString();
        this.pkInvitenote = in.readString();
        this.pkjudge = in.readString();
        this.vjudgename = in.readString();
        this.vexecutepsn = in.readString();
        this.vposition = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.veventdesc = in.readString();
        this.invitedjudgename = in.readString();
        this.invitejudgename = in.readString();
        this.vdesc = in.readString();
        this.nstate = in.readInt();
        this.cbr = in.readString();
        this.pkEmergency = in.readString();
        this.pkInvitejudge = in.readString();
        this.emnId = in.readString();
        this.type = in.readString();
        // Any nonzero byte becomes true, which matches the 1 written for a true isMsg.
        this.isMsg = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to create instances and arrays of this class from a Parcel.
     */
    public static final Creator<CommandItemBean> CREATOR = new Creator<CommandItemBean>() {
        @Override
        public CommandItemBean createFromParcel(Parcel source) {
            return new CommandItemBean(source);
        }

        @Override
        public CommandItemBean[] newArray(int size) {
            return new CommandItemBean[size];
        }
    };
}
