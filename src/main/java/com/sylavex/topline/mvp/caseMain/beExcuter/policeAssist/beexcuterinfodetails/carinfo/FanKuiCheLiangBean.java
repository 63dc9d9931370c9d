/*
 * One vehicle entry of the response, shown by CarInfoActivity's child rows. It implements
 * Parcelable so it can be carried in an Intent or Bundle. The parcel constructor and writeToParcel
 * handle the same ten string fields in the same order. Adding, removing or reordering a field
 * means changing both together, or values are read into the wrong fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.Base.policeassist.CheliangPhotoBean;

import java.util.List;

public class FanKuiCheLiangBean implements Parcelable {


    protected FanKuiCheLiangBean(Parcel in) {
        id = in.readString();
        baseInfoId = in.readString();
        chepaihao = in.readString();
        cheliangleixing = in.readString();
        suoyouren = in.readString();
        dizhi = in.readString();
        shibiema = in.readString();
        zhuceriqi = in.readString();
        pinpaixinghao = in.readString();
        miaoshu = in.readString();
    }

    /**
     * CREATOR is what Android's Parcelable machinery calls to rebuild single instances and arrays
     * of this bean.
     */
    public static final Creator<FanKuiCheLiangBean> CREATOR = new Creator<FanKuiCheLiangBean>() {
        @Override
        public FanKuiCheLiangBean createFromParcel(Parcel in) {
            return new FanKuiCheLiangBean(in);
        }

        @Override
        public FanKuiCheLiangBean[] newArray(int size) {
            return new FanKuiCheLiangBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(baseInfoId);
        parcel.writeString(chepaihao);
        parcel.writeString(cheliangleixing);
        parcel.writeString(suoyouren);
        parcel.writeString(dizhi);
        parcel.writeString(shibiema);
        parcel.writeString(zhuceriqi);
        parcel.writeString(pinpaixinghao);
        parcel.writeString(miaoshu);
    }
    public String id;
    /**
     * baseinfoid id
     */
    public String baseInfoId;
    /**
     * 车牌号
     */
    public String chepaihao;

    /**
     * 车辆类型
     */
    public String cheliangleixing;

    /**
     * 所有人
     */
    public String suoyouren;

    /**
     * 地址
     */
    public String dizhi;

    /**
     * 识别码
     */

    public String shibiema;
    /**
     * 注册日期
     */
    public String zhuceriqi;

    /**
     * 品牌型号
     */
    public String pinpaixinghao;

    /**
     * 描述
     */
    public String miaoshu;

    /**
     * Neither written by writeToParcel nor read by the parcel constructor, so an instance rebuilt
     * from a Parcel has this list null.
     */
    public List<CheliangPhotoBean> cheliangPhotoBeans;
}
