/*
 * Describes one forensic record and its list of body entries, and it implements Parcelable so that
 * a record and its entries can travel together through a Parcel. writeToParcel writes fifteen
 * fields in a fixed order, with the body list written through each element's own Parcelable code.
 * The protected constructor reads them back in exactly that order, and CREATOR gives Android
 * access to it.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OnsiteFoorensicsBean implements Parcelable {
    public String pkforensicrecord;// 主键
    /**
     * A null list is written by writeTypedList and comes back as null; an empty list comes back
     * empty.
     */
    public ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody;// 勘验内容
    public String measurename;// 勘验名称
    public String tcreatetime;// 创建时间
    /**
     * Kept as a String, not a boolean, so callers compare it by text.
     */
    public String isUpload;// 是否已上传
    public String vposition;// 位置
    public String vlat;// 纬度
    public String vlng;// 经度
    public String content;// 内容
    /**
     * Stored as an int, so callers read a numeric code rather than a boolean.
     */
    public int visible;// 是否禁用
    public String ccreatorname;// 勘验人姓名
    public String ah;// 案件编号
    public String sourceId;
    public String sourcePid;
    public int measuretype;// 勘验类型

    public OnsiteFoorensicsBean(){}

    /**
     * The list is written second, so any change to field order must be mirrored in the Parcel
     * constructor or every later field will be read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pkforensicrecord);
        // Requires each OnsiteForensicRecordBodyBean to write itself in step with its own CREATOR.
        dest.writeTypedList(this.forensicRecordBody);
        dest.writeString(this.measurename);
        dest.writeString(this.tcreatetime);
        dest.writeString(this.isUpload);
        dest.writeString(this.vposition);
        dest.writeString(this.vlat);
        dest.writeString(this.vlng);
        dest.writeString(this.content);
        dest.writeInt(this.visible);
        dest.writeString(this.ccreatorname);
        dest.writeString(this.ah);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourcePid);
        dest.writeInt(this.measuretype);
    }


    /**
     * Reads each field in the same sequence as writeToParcel, restoring the body list through
     * OnsiteForensicRecordBodyBean.CREATOR.
     */
    protected OnsiteFoorensicsBean(Parcel in) {
        this.pkforensicrecord = in.readString();
        this.forensicRecordBody = in.createTypedArrayList(OnsiteForensicRecordBodyBean.CREATOR);
        this.measurename = in.readString();
        this.tcreatetime = in.readString();
        this.isUpload = in.readString();
        this.vposition = in.readString();
        this.vlat = in.readString();
        this.vlng = in.readString();
        this.content = in.readString();
        this.visible = in.readInt();
        this.ccreatorname = in.readString();
        this.ah = in.readString();
        this.sourceId = in.readString();
        this.sourcePid = in.readString();
        this.measuretype = in.readInt();
    }

    public static final Creator<OnsiteFoorensicsBean> CREATOR = new Creator<OnsiteFoorensicsBean>() {
        @Override
        public OnsiteFoorensicsBean createFromParcel(Parcel source) {
            return new OnsiteFoorensicsBean(source);
        }

        @Override
        public OnsiteFoorensicsBean[] newArray(int size) {
            return new OnsiteFoorensicsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
