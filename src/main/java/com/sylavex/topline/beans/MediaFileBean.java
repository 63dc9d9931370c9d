/*
 * Describes one captured media file that can be stored as a row in an ORMLite table named
 * "uploads" and passed between Android components as a Parcelable. Fields with @DatabaseField
 * become columns, while thumbnailPath and rate live only in memory. Several constructors fill
 * different subsets of fields for different callers. Equality and hashing depend only on the
 * generated id, and the parcel format writes fields in a fixed order that the Parcel constructor
 * reads back.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite maps each annotated field to a column in "uploads"; fields without the annotation are
 * not stored.
 */
@DatabaseTable(tableName = "uploads")
public class MediaFileBean implements Parcelable {
    /**
     * generatedId lets the database assign the key on insert; before that it keeps the int default
     * 0.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "path")
    public String path;
    public String thumbnailPath;
    @DatabaseField(columnName = "isUpload")
    public boolean isUpload;
    @DatabaseField(columnName = "currentUpload")
    public int currentUpload;
    @DatabaseField(columnName = "mediaType")
    public String mediaType;
    @DatabaseField(columnName = "fileSize")
    public long fileSize;
    @DatabaseField(columnName = "createTime")
    public long createTime;
    @DatabaseField(columnName = "ajbs")
    public String ajbs;
    @DatabaseField(columnName = "ah")
    public String ah;
    @DatabaseField(columnName = "pk_emergency")
    public String pk_emergency;
    @DatabaseField(columnName = "isIncidentEvent")
    public boolean isIncidentEvent;//判断是否是警情界面的文件
    @DatabaseField(columnName = "measureName")
    public String measureName;
    @DatabaseField(columnName = "isSelected")
    public boolean isSelected = false;
    @DatabaseField(columnName = "measureType")
    public String measureType;//测量的类型
    @DatabaseField(columnName = "pk")
    public String pk;
    /**
     * Neither stored nor parcelled, so a copy from the database or from a parcel starts at 0.
     */
    public int rate = 0;//上传的百分比

    /**
     * ORMLite needs a no-argument constructor to build rows read from the table.
     */
    public MediaFileBean() {
    }

    /**
     * Base constructor for a plain file; the rest of the string fields stay null and
     * isIncidentEvent stays false.
     */
    public MediaFileBean(String path, boolean isUpload, int currentUpload, String mediaType, long fileSize, long createTime) {
        this.path = path;
        this.isUpload = isUpload;
        this.currentUpload = currentUpload;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.createTime = createTime;
        isSelected = false;
    }

    /**
     * Two beans are equal only when their ids match; path and other fields are ignored, so beans
     * still at the default id 0 all compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaFileBean)) {
            return false;
        }
        MediaFileBean mediaFileBean = (MediaFileBean) obj;
        if (mediaFileBean.id == this.id) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the id itself, matching equals so that equal beans share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Same as the base constructor but also records ajbs.
     */
    public MediaFileBean(String path, boolean isUpload, int currentUpload, String mediaType, long fileSize, long createTime, String ajbs) {
        this.path = path;
        this.isUpload = isUpload;
        this.currentUpload = currentUpload;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.ajbs = ajbs;
        isSelected = false;
    }

    /**
     * Used for files tied to an incident record: it sets isIncidentEvent and pk_emergency but
     * leaves ajbs, ah and the measure fields null.
     */
    public MediaFileBean(String path, boolean isUpload, int currentUpload, String mediaType, long fileSize, long createTime, boolean isIncidentEvent, String pk_emergency) {
        this.path = path;
        this.isUpload = isUpload;
        this.currentUpload = currentUpload;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.isIncidentEvent = isIncidentEvent;
        this.pk_emergency = pk_emergency;
        isSelected = false;
    }


    /**
     * Used for files attached to a measurement: it sets measureName, ajbs, ah, measureType and pk,
     * leaving isIncidentEvent false and pk_emergency null.
     */
    public MediaFileBean(String path, boolean isUpload, int currentUpload, String mediaType, long fileSize, long createTime, String measureName, String ajbs, String ah, String measureType, String pk) {
        this.path = path;
        this.isUpload = isUpload;
        this.currentUpload = currentUpload;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.createTime = createTime;
        isSelected = false;
        this.measureName = measureName;
        this.ajbs = ajbs;
        this.ah = ah;
        this.measureType = measureType;
        this.pk = pk;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; each boolean comes back as true
     * for any non-zero byte.
     */
    protected MediaFileBean(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.thumbnailPath = in.readString();
        this.isUpload = in.readByte() != 0;
        this.currentUpload = in.readInt();
        this.mediaType = in.readString();
        this.fileSize = in.readLong();
        this.createTime = in.readLong();
        this.ajbs = in.readString();
        this.ah = in.readString();
        this.pk_emergency = in.readString();
        this.isIncidentEvent = in.readByte() != 0;
        this.measureName = in.readString();
        this.isSelected = in.readByte() != 0;
        this.measureType = in.readString();
        this.pk = in.readString();
    }

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false; for example, isUpload true
     * writes 1, which the Parcel constructor reads as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentUpload);
        dest.writeString(this.mediaType);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.createTime);
        dest.writeString(this.ajbs);
        dest.writeString(this.ah);
        dest.writeString(this.pk_emergency);
        dest.writeByte(this.isIncidentEvent ? (byte) 1 : (byte) 0);
        dest.writeString(this.measureName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.measureType);
        dest.writeString(this.pk);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFileBean> CREATOR = new Creator<MediaFileBean>() {
        @Override
        public MediaFileBean createFromParcel(Parcel source) {
            return new MediaFileBean(source);
        }

        @Override
        public MediaFileBean[] newArray(int size) {
            return new MediaFileBean[size];
        }
    };
}
