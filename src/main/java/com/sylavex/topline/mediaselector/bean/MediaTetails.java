/*
 * Represents one selectable media entry and can be passed between components through a Parcel.
 */
package com.sylavex.topline.mediaselector.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体选择列表中的一个文件：本地路径、视频时长（毫秒，图片为 0）和是否已勾选。
 */
public class MediaTetails implements Parcelable {
    private String path;
    private long duration;
    private boolean check;

    public MediaTetails(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them (path, duration, check)
     * or the values shift.
     */
    protected MediaTetails(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        check = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        // A Parcel has no boolean write here, so check is stored as a byte, 1 or 0, and read back
        // as nonzero.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    /**
     * The Parcelable mechanism looks up this static field named CREATOR to rebuild instances.
     */
    public static final Creator<MediaTetails> CREATOR = new Creator<MediaTetails>() {
        @Override
        public MediaTetails createFromParcel(Parcel in) {
            return new MediaTetails(in);
        }

        @Override
        public MediaTetails[] newArray(int size) {
            return new MediaTetails[size];
        }
    };
}
