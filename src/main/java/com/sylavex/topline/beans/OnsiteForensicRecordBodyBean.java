/*
 * Holds one attachment of an on-site forensic record: case fields, creator, file path and
 * position, measure name and type, chain status strings and a nested list of ForensicRecordBody
 * entries. It also holds client-side fields for selection, upload or download state, progress,
 * size and list position. Beans move between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the same nineteen values in one fixed order, and CREATOR calls
 * that constructor. equals treats two beans as the same attachment when their vpath strings match.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OnsiteForensicRecordBodyBean implements Parcelable {


    public String pkCaseAttachment;
    //证据编号
    public String sbhm;

    public String ah;
    public String ccreator;
    public String ccreatorname;
    public int itype;
    public String vpath;
    public String tcreatetime;
    public String ajbs;
    public String vposition;
    //元数据名称
    public String measurename;
    //元类型 数据代码
    public int measuretype;
    /**
     * Like state, progress, fileSize, position and pk, this flag is never written to the parcel,
     * so a bean rebuilt through CREATOR has false here and 0 or null in those fields.
     */
    public boolean isSelected;
    public int visible;
    public String datachain;

    /**
     * 区块链
     * 1表示已存证-上链 绿色链子图表
     * 2表示上链中--黄色链子图表
     * 3表示存证至现场保全--蓝色链子图表
     */
    public String blockChain;
    public String sftg;

    public String blocklock;

    //是否上传
    public String isUpload;
    public int state = 0;// 0上传成功，1等待上传，2正在上传，3上传失败 4正在下载  5下载成功 6下载失败
    //进度
    public int progress = 0;
    public String fileSize;

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int position;

    public ArrayList<ForensicRecordBody> forensicRecordBody;

    public OnsiteForensicRecordBodyBean(){

    }
    /**
     * Sets only fileSize and leaves every other field at its default, so vpath stays null until
     * assigned.
     */
    public OnsiteForensicRecordBodyBean(String fileSize){
        this.fileSize=fileSize;
    }
    /**
     * Compares vpath only and expects o to be a non-null OnsiteForensicRecordBodyBean, because it
     * casts and reads bean.vpath without checking. A null vpath on either side gives false, so a
     * bean without a path is not equal even to itself. Two beans with vpath "a.jpg" are equal
     * whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        String vaullt = vpath;
        OnsiteForensicRecordBodyBean bean = (OnsiteForensicRecordBodyBean) o;
        String vaullt2 = bean.vpath;
        if (vaullt2 == null) return false;
        return vaullt2.equals(vaullt);
    }

    public String pk;

    /**
     * Reads the nineteen values in exactly the order writeToParcel writes them; moving or adding a
     * read without the matching write shifts every later field.
     */
    protected OnsiteForensicRecordBodyBean(Parcel in) {
        ah = in.readString();
        ccreator = in.readString();
        measurename = in.readString();
        measuretype = in.readInt();
        tcreatetime = in.readString();
        ajbs = in.readString();
        vpath = in.readString();
        vposition = in.readString();
        itype = in.readInt();
        // Rebuilds the nested list with ForensicRecordBody.CREATOR, which pairs with the
        // writeTypedList call on the writing side.
        forensicRecordBody = in.createTypedArrayList(ForensicRecordBody.CREATOR);
        isUpload = in.readString();
        visible = in.readInt();
        pkCaseAttachment=in.readString();
        datachain=in.readString();

        blockChain=in.readString();
        sftg=in.readString();
        sbhm=in.readString();
        ccreatorname=in.readString();
        blocklock=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in the order the Parcel constructor reads them; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ah);
        parcel.writeString(ccreator);
        parcel.writeString(measurename);
        parcel.writeInt(measuretype);
        parcel.writeString(tcreatetime);
        parcel.writeString(ajbs);
        parcel.writeString(vpath);
        parcel.writeString(vposition);
        parcel.writeInt(itype);
        parcel.writeTypedList(forensicRecordBody);
        parcel.writeString(isUpload);
        parcel.writeInt(visible);
        parcel.writeString(pkCaseAttachment);
        parcel.writeString(datachain);

        parcel.writeString(blockChain);
        parcel.writeString(sftg);
        parcel.writeString(sbhm);
        parcel.writeString(ccreatorname);
        parcel.writeString(blocklock);

    }

    /**
     * Lets Android rebuild beans one at a time through the Parcel constructor, or create an empty
     * array of the requested size.
     */
    public static final Creator<OnsiteForensicRecordBodyBean> CREATOR = new Creator<OnsiteForensicRecordBodyBean>() {
        @Override
        public OnsiteForensicRecordBodyBean createFromParcel(Parcel in) {
            return new OnsiteForensicRecordBodyBean(in);
        }

        @Override
        public OnsiteForensicRecordBodyBean[] newArray(int size) {
            return new OnsiteForensicRecordBodyBean[size];
        }
    };
}
