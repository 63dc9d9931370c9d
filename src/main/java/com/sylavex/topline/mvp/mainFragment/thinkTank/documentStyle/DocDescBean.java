/*
 * Carries one document entry (key, name, template name and path) and lets it travel between
 * components as a Parcelable.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import android.os.Parcel;
import android.os.Parcelable;

public class DocDescBean implements Parcelable {
    /**
     * 主键
     */
    public String pk_document;
    /**
     * 类型
     */
    public String name;
    /**
     * 名称
     */
    public String templateName;
    /**
     * 路径
     */
    public String vpath;

    /**
     * Reads fields in the exact order writeToParcel writes them: name, pk_document, templateName,
     * vpath; this order differs from the declaration order, so both methods must change together.
     */
    protected DocDescBean(Parcel in) {
        name = in.readString();
        pk_document = in.readString();
        templateName = in.readString();
        vpath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pk_document);
        dest.writeString(templateName);
        dest.writeString(vpath);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held.
        return 0;
    }

    public static final Creator<DocDescBean> CREATOR = new Creator<DocDescBean>() {
        @Override
        public DocDescBean createFromParcel(Parcel in) {
            return new DocDescBean(in);
        }

        @Override
        public DocDescBean[] newArray(int size) {
            return new DocDescBean[size];
        }
    };
}
