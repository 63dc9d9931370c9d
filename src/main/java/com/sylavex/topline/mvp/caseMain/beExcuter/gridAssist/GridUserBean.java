/*
 * Carries a grid user's binding data between components as a Parcelable, writing and reading its
 * six strings and the isSingle int in one fixed order.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网格员绑定实体类
 */
public class GridUserBean implements Parcelable {
    public String gridUserName;//网格员姓名
    public String gridUserId;
    public String gridName;
    public String gridId;
    public String phoneNume;
    public String address;
    public int isSingle;//如果只有一个维护网格员就为1


    /**
     * Reads must match writeToParcel field for field; moving one line in either method shifts
     * every later value into the wrong field.
     */
    protected GridUserBean(Parcel in) {
        gridUserName = in.readString();
        gridUserId = in.readString();
        gridName = in.readString();
        gridId = in.readString();
        phoneNume = in.readString();
        address = in.readString();
        isSingle = in.readInt();
    }

    /**
     * Parcel uses this CREATOR to rebuild instances and arrays of the bean.
     */
    public static final Creator<GridUserBean> CREATOR = new Creator<GridUserBean>() {
        @Override
        public GridUserBean createFromParcel(Parcel in) {
            return new GridUserBean(in);
        }

        @Override
        public GridUserBean[] newArray(int size) {
            return new GridUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gridUserName);
        dest.writeString(gridUserId);
        dest.writeString(gridName);
        dest.writeString(gridId);
        dest.writeString(phoneNume);
        dest.writeString(address);
        dest.writeInt(isSingle);
    }
}
