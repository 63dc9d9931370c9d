/*
 * Describes a local document file that can be passed between screens as a Parcelable.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地文书文件（DocumentListActivity 从媒体库中选出）。type: 0 word, 1 xls, 2 ppt, 3 txt。
 * Returned to the assist screens as a Parcelable under "bean"; they upload its path.
 */
public class Document implements Parcelable {
    public int id;
    public String displayName;
    public String mimeType;
    public String path;
    public long size;
    public long modifyDate;
    public int doc_type;

    /**
     * The constructor parameter type is stored in doc_type, and name is stored in displayName.
     */
    public Document(int id, String name, String mimeType, String path, long size, long modifyDate, int type) {
        this.id = id;
        this.displayName = name;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.modifyDate = modifyDate;
        this.doc_type = type;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (id, name, mime, path, size,
     * date, type); changing one order without the other corrupts the data.
     */
    protected Document(Parcel in) {
        id = in.readInt();
        displayName = in.readString();
        mimeType = in.readString();
        path = in.readString();
        size = in.readLong();
        modifyDate = in.readLong();
        doc_type = in.readInt();
    }

    /**
     * flags is ignored and every field is written unconditionally; the strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(displayName);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(modifyDate);
        dest.writeInt(doc_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this static field named CREATOR to rebuild a Document from
     * a Parcel.
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
