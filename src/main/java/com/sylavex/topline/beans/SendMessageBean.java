/*
 * Carries one message between users. It holds the ids, names and role codes of sender and
 * receiver, text or file details, case and location fields, a read flag, and integer codes for
 * source terminal, board type and style. A message can start empty or be filled from a
 * SiteMessageBean. Every field is marked @Expose, so Gson can serialize it, and every field also
 * passes between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle all twenty-three fields in one fixed order, and CREATOR uses that constructor to rebuild
 * copies.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.sylavex.topline.db.SiteMessageBean;

public class SendMessageBean implements Parcelable {
    @Expose
    public int messageId;//消息id
    @Expose
    public String content;//消息内容
    @Expose
    public String fromName;//发送者名称
    //服务器上存的文件名称
    @Expose
    public String fileName;
    //文件路径当地路径
    @Expose
    public String filePath;


    @Expose
    public String sendTime;//发送时间
    @Expose

    public String fromId;//发送者ID
    @Expose
    public String toId;//接收者ID
    @Expose
    public String toName;//接收者名称
    @Expose
    public String ajbs;
    @Expose
    public String lat;
    @Expose
    public String lng;
    @Expose
    public String position;
    @Expose
    public String ah;
    @Expose
    public String id;
    @Expose
    public String isRead;//是否已读

    //应用的消息发送者身份
    @Expose
    public String emergencyid;// 案件id_发送者身份_接收者身份,当值为0时，表示用户具体案件或警情为未知;格式为"1,IOS"或"2,IOS","1,Android"或"2,Android"
    //消息发送者终端类型,1 是M端，PC2是执法记录仪的，IOS 端3苹果 安卓端 4
    @Expose
    public int source;
    //唯一Id
    @Expose
    public String sourceId;

    //消息的板块属性
    @Expose
    public int messageType;//板块类型 1 出警消息 ，2紧急救援，3情况按救援，4公告信息，5对讲频道，6PTT调度
    //消息的样式  消息的样式 0,1  0表示文本 ；1图片；2视频；3文件; 4位置; 5语音（mp3）
    //6是呼叫（调用一键呼叫界面）
    //7视频 用来标识sendActivity跳到videoactivity播视频
    //8文件 用来标识sendActivity跳到fileactivity 打开文件名的后缀不同类型
    //9.处警工单样式---带模板协警填 10.交接班本样式-----带模板协警填 11.特情通报单样式-----带模板协警填
    @Expose
    public int style;


    //发消息的人的身份
    //1.集团执法人（集团）在carpool:member
    //2.集团调度人（集团）在carpool:leader
    //3.集团值班人（集团）在 carpool:leaderWatch
    //4.分局调度人（分局）在dispatch:task
    //5.分局值班人（分局）在dispatch:duty
    //6.分局交接班(分局)  dispatch:shift
    //9.分局队长（分局）在 carpool:dispatch
    //11.分局警长（分局）在 carpool:sheriff
    //10.分局巡查警长（分局）在  carpool:patrolSheriff
    //7.此消息来自前台系统--根据电话查询有关人员，显示在前台接警界面和警情通知界面警长名字下面
    //8.此消息来自前台系统--根据电话查询有关人员，显示在指挥界面和警情通知界面警长名字下面
    @Expose
    public int fromUserType;

    //收消息的人的身份
    //1.集团执法人（集团）在carpool:member
    //2.集团调度人（集团）在carpool:leader
    //3.集团值班人（集团）在 carpool:leaderWatch
    //4.分局调度人（分局）在dispatch:task
    //5.分局值班人（分局）在dispatch:duty
    //6.分局交接班(分局)  dispatch:shift
    //9.分局队长（分局）在 carpool:dispatch
    //11.分局警长（分局）在 carpool:sheriff
    //10.分局巡查警长（分局）在  carpool:patrolSheriff
    @Expose
    public int toUserType;



    /**
     * Leaves every string null and every int code at 0 until the caller sets them.
     */
    public SendMessageBean(){

    }
    /**
     * Copies thirteen fields from siteMessageBean, which must be non-null. sendTime, toId, toName,
     * ajbs, lat, lng, position, ah, id and isRead are not copied and stay null, so a caller that
     * needs them must set them afterwards.
     */
    public SendMessageBean(SiteMessageBean siteMessageBean){
        fromId = siteMessageBean.fromId;
        fromName = siteMessageBean.fromName;
        content=siteMessageBean.content;
        emergencyid=siteMessageBean.emergencyid;
        source=siteMessageBean.source;
        style=siteMessageBean.style;
        fromUserType=siteMessageBean.fromUserType;
        toUserType=siteMessageBean.toUserType;
        sourceId=siteMessageBean.sourceId;
        messageType=siteMessageBean.messageType;
        messageId=siteMessageBean.messageId;
        fileName=siteMessageBean.fileName;
        filePath=siteMessageBean.filePath;

    }

    /**
     * Writes all twenty-three fields with ints and strings interleaved, so each writeInt and
     * writeString must line up with a readInt or readString at the same position in the Parcel
     * constructor. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.messageId);
        dest.writeString(this.content);
        dest.writeString(this.fromName);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);

        dest.writeString(this.sendTime);
        dest.writeString(this.fromId);
        dest.writeString(this.toId);
        dest.writeString(this.toName);
        dest.writeString(this.ajbs);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.position);
        dest.writeString(this.ah);
        dest.writeString(this.id);
        dest.writeString(this.isRead);
        dest.writeString(this.emergencyid);

        // source is an int and sourceId a string, so swapping only these two writes would make the
        // reader take an int where a string was written.
        dest.writeInt(this.source);
        dest.writeString(sourceId);

        dest.writeInt(this.messageType);
        dest.writeInt(this.style);
        dest.writeInt(this.fromUserType);
        dest.writeInt(this.toUserType);
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; a new field needs a matching
     * write and read at the same place in both methods.
     */
    protected SendMessageBean(Parcel in) {
        this.messageId = in.readInt();
        this.content = in.readString();
        this.fromName = in.readString();
        this.fileName = in.readString();
        this.filePath = in.readString();

        this.sendTime = in.readString();
        this.fromId = in.readString();
        this.toId = in.readString();
        this.toName = in.readString();
        this.ajbs = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.position = in.readString();
        this.ah = in.readString();
        this.id = in.readString();
        this.isRead = in.readString();
        this.emergencyid = in.readString();


        this.source = in.readInt();
        this.sourceId = in.readString();

        this.messageType = in.readInt();
        this.style = in.readInt();
        this.fromUserType = in.readInt();
        this.toUserType = in.readInt();
    }

    /**
     * Rebuilds messages through the Parcel constructor, or makes an empty array of the requested
     * size.
     */
    public static final Creator<SendMessageBean> CREATOR = new Creator<SendMessageBean>() {
        @Override
        public SendMessageBean createFromParcel(Parcel source) {
            return new SendMessageBean(source);
        }

        @Override
        public SendMessageBean[] newArray(int size) {
            return new SendMessageBean[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
