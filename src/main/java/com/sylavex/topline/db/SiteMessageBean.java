/*
 * A message record annotated for Gson through @Expose and able to be written to a Parcel. It can
 * be built empty, from a SendMessageBean, or copied from another instance. writeToParcel and the
 * Parcel constructor must list the fields in the same order, and the timer is neither exposed nor
 * parceled.
 */
package com.sylavex.topline.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.sylavex.topline.beans.SendMessageBean;

import java.util.Timer;

/**
 * 对讲机的消息实体
 * 
 */
public class SiteMessageBean implements Parcelable {

	@Expose
	public int messageId;
	/**
	 * 消息内容
	 */
	@Expose
	public String content;
	/**
	 * 发送人姓名
	 */
	@Expose
	public String fromName;
	/**
	 * 文件名字
	 */
	@Expose
	public String fileName;
	/**
	 * 文件url 或者其他
	 */
	@Expose
	public String filePath;
	/**
	 * 发送时间
	 */
	@Expose
	public String sendTime;
	/**
	 * 发送人id
	 */
	@Expose
	public String fromId;
	/**
	 * 接收人ID
	 */
	@Expose
	public String toId;
	/**
	 * 接收人 name
	 */
	@Expose
	public String toName;
	/**
	 * 案件标示
	 */
	@Expose
	public String ajbs;

	/**
	 * 纬度
	 */
	@Expose
	public String lat;
	/**
	 * 经度
	 */
	@Expose
	public String lng;
	/**
	 * 位置描述
	 */
	@Expose
	public String position;

	/**
	 * 案号
	 */
	@Expose
	public String ah;
	/**
	 * 消息标示
	 */
	@Expose
	public String id;
	/**
	 * 是否已读
	 */
	@Expose
	public String isRead;

	/**
	 * 警情id
	 */
	@Expose
	public String emergencyid;
	/**
	 * 消息来源类型
	 */
	@Expose
	public int source;

	/**
	 * 来源案件id
	 */
	@Expose
	public String sourceId;

	/**
	 * 消息类型   
	 */
	@Expose
	public int messageType;

	/**
	 * 消息样式   
	 */
	@Expose
	public int style;

	/**
	 * 计时器，不参与序列化
	 */
	@Expose(serialize = false, deserialize = false)
	public Timer timer;


	/**
	 * 发送方
	 */
	@Expose
	public int fromUserType;

	/**
	 * 接收方
	 */
	@Expose
	public int toUserType;


	/**
	 * Leaves every field at its default for callers or Gson to fill.
	 */
	public SiteMessageBean() {
	}


	/**
	 * Copies sender, content, emergency and source ids, style, user types, messageId and the file
	 * fields; sendTime, receiver, case fields, position, read flag and timer stay unset.
	 */
	public SiteMessageBean(SendMessageBean messageBean) {
		this.fromId = messageBean.fromId;
		this.fromName = messageBean.fromName;
		this.content = messageBean.content;
		this.emergencyid = messageBean.emergencyid;
		this.source = messageBean.source;
		this.style = messageBean.style;
		this.fromUserType = messageBean.fromUserType;
		this.toUserType = messageBean.toUserType;
		this.sourceId = messageBean.sourceId;
		this.messageType = messageBean.messageType;
		this.messageId = messageBean.messageId;
		this.fileName = messageBean.fileName;
		this.filePath = messageBean.filePath;
	}

	/**
	 * Copies the same fields as the SendMessageBean constructor does.
	 */
	public SiteMessageBean(SiteMessageBean messageBean) {
		this.fromId = messageBean.fromId;
		this.fromName = messageBean.fromName;
		this.content = messageBean.content;
		this.emergencyid = messageBean.emergencyid;
		this.source = messageBean.source;
		this.style = messageBean.style;
		this.fromUserType = messageBean.fromUserType;
		this.toUserType = messageBean.toUserType;
		this.sourceId = messageBean.sourceId;
		this.messageType = messageBean.messageType;
		// Post-increment: the copy takes the source's current messageId, and the source's own
		// value then rises by one, so a source at 5 gives a copy with 5 and is left at 6.
		this.messageId = messageBean.messageId++;
		this.fileName = messageBean.fileName;
		this.filePath = messageBean.filePath;
	}

	/**
	 * Returns zero because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor read for read; timer is left out, so
		// it is null after unparceling.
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
		dest.writeInt(this.source);
		dest.writeString(this.sourceId);
		dest.writeInt(this.messageType);
		dest.writeInt(this.style);
		dest.writeInt(this.fromUserType);
		dest.writeInt(this.toUserType);
	}

	/**
	 * Reads in exactly the order writeToParcel writes; a new field must be added at the same
	 * position in both.
	 */
	protected SiteMessageBean(Parcel in) {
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
	 * Android looks up this static field to rebuild instances from a Parcel.
	 */
	public static final Creator<SiteMessageBean> CREATOR = new Creator<SiteMessageBean>() {
		@Override
		public SiteMessageBean createFromParcel(Parcel source) {
			return new SiteMessageBean(source);
		}

		@Override
		public SiteMessageBean[] newArray(int size) {
			return new SiteMessageBean[size];
		}
	};

	@Override
	public String toString() {
		// Includes timer, which the JSON and Parcel forms leave out.
		return "SiteMessageBean{" +
				"messageId=" + messageId +
				", content='" + content + '\'' +
				", fromName='" + fromName + '\'' +
				", fileName='" + fileName + '\'' +
				", filePath='" + filePath + '\'' +
				", sendTime='" + sendTime + '\'' +
				", fromId='" + fromId + '\'' +
				", toId='" + toId + '\'' +
				", toName='" + toName + '\'' +
				", ajbs='" + ajbs + '\'' +
				", lat='" + lat + '\'' +
				", lng='" + lng + '\'' +
				", position='" + position + '\'' +
				", ah='" + ah + '\'' +
				", id='" + id + '\'' +
				", isRead='" + isRead + '\'' +
				", emergencyid='" + emergencyid + '\'' +
				", source=" + source +
				", sourceId='" + sourceId + '\'' +
				", messageType=" + messageType +
				", style=" + style +
				", timer=" + timer +
				", fromUserType=" + fromUserType +
				", toUserType=" + toUserType +
				'}';
	}
}
