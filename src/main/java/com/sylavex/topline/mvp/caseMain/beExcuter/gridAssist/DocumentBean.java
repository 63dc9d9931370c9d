/*
 * Parcelable holder for one document's string fields, which lets it travel between Android
 * components in an Intent or Bundle.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 执行文书实体类
 */
public class DocumentBean implements Parcelable {
    public String id;
    public String isNewRecord;
    public String baseinfoid;
    public String xuhaowenshu;
    public String zhizuoren;
    public String zhizuoshijian;
    public String wenjiangeshi;
    public String neirong;

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected DocumentBean(Parcel in) {
        id = in.readString();
        isNewRecord = in.readString();
        baseinfoid = in.readString();
        xuhaowenshu = in.readString();
        zhizuoren = in.readString();
        zhizuoshijian = in.readString();
        wenjiangeshi = in.readString();
        neirong = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DocumentBean> CREATOR = new Creator<DocumentBean>() {
        @Override
        public DocumentBean createFromParcel(Parcel in) {
            return new DocumentBean(in);
        }

        @Override
        public DocumentBean[] newArray(int size) {
            return new DocumentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(isNewRecord);
        dest.writeString(baseinfoid);
        dest.writeString(xuhaowenshu);
        dest.writeString(zhizuoren);
        dest.writeString(zhizuoshijian);
        dest.writeString(wenjiangeshi);
        dest.writeString(neirong);
    }
}
