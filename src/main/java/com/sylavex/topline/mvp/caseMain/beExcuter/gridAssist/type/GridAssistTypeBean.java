/*
 * Holds one assist-type entry and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order, ten strings followed by one
 * byte, because a Parcel reads values back by position. Reordering or adding a field on only one
 * side would shift every later value. isSelected is written as the byte 1 for true or 0 for false,
 * and any nonzero byte reads back as true.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类名:GridAssistTypeBean
 * 功能：网格协助类型bean
 */
public class GridAssistTypeBean implements Parcelable {
    public String id;
    public String isNewRecord;
    public String createDate;
    public String updateDate;
    public String value;
    public String label;
    public String type;
    public String description;
    public String sort;
    public String parentId;
    public boolean isSelected = false;

    protected GridAssistTypeBean(Parcel in) {
        id = in.readString();
        isNewRecord = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        value = in.readString();
        label = in.readString();
        type = in.readString();
        description = in.readString();
        sort = in.readString();
        parentId = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * The platform finds this static field by the name CREATOR and uses it to rebuild single beans
     * and arrays of beans.
     */
    public static final Creator<GridAssistTypeBean> CREATOR = new Creator<GridAssistTypeBean>() {
        @Override
        public GridAssistTypeBean createFromParcel(Parcel in) {
            return new GridAssistTypeBean(in);
        }

        @Override
        public GridAssistTypeBean[] newArray(int size) {
            return new GridAssistTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(isNewRecord);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(value);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(sort);
        dest.writeString(parentId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
