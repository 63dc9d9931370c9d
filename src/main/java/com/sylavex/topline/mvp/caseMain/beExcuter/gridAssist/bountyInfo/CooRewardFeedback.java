/*
 * Holds one feedback entry for a reward as plain string fields, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes all sixteen fields in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Both lists must
 * therefore change together whenever a field is added, removed or moved.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 角色：协查悬赏-反馈人
 * 关联表：协助执行悬赏信息-悬赏反馈
 */


public class CooRewardFeedback implements Parcelable {
    public String id;
    public String rewardid;
    public String fankuirenleixing;//反馈人类型工作单位、个人
    public String createtime;//反馈时间
    public String fankuirenid;//反馈人id
    public String xingming;//姓名/工作单位名称
    public String dianhua;//联系电话
    public String suoshuwangge;//所属网格
    public String xiansuofujian;//线索凭证
    public String xiansuozhuangtai;//线索状态
    public String xiansuoleixing;//线索类型
    public String xiansuomiaoshu;//线索描述方向
    public String shenpimiaoshu;//审核描述
    /**
     * Longitude and latitude are kept as text, so any numeric parsing is left to the code that
     * reads them.
     */
    public String lng;//经度
    public String lat;//纬度
    public String position;



    /**
     * Reads are positional with no field tags, so a mismatch with writeToParcel shifts every later
     * value into the wrong field without any error; null strings written by writeString come back
     * as null.
     */
    protected CooRewardFeedback(Parcel in) {
        id = in.readString();
        rewardid = in.readString();
        fankuirenleixing = in.readString();
        createtime = in.readString();
        fankuirenid = in.readString();
        xingming = in.readString();
        dianhua = in.readString();
        suoshuwangge = in.readString();
        xiansuofujian = in.readString();
        xiansuozhuangtai = in.readString();
        xiansuoleixing = in.readString();
        xiansuomiaoshu = in.readString();
        shenpimiaoshu = in.readString();
        lng = in.readString();
        lat = in.readString();
        position = in.readString();

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<CooRewardFeedback> CREATOR = new Creator<CooRewardFeedback>() {
        @Override
        public CooRewardFeedback createFromParcel(Parcel in) {
            return new CooRewardFeedback(in);
        }

        @Override
        public CooRewardFeedback[] newArray(int size) {
            return new CooRewardFeedback[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(rewardid);
        dest.writeString(fankuirenleixing);
        dest.writeString(createtime);
        dest.writeString(fankuirenid);
        dest.writeString(xingming);
        dest.writeString(dianhua);
        dest.writeString(suoshuwangge);
        dest.writeString(xiansuofujian);
        dest.writeString(xiansuozhuangtai);
        dest.writeString(xiansuoleixing);
        dest.writeString(xiansuomiaoshu);
        dest.writeString(shenpimiaoshu);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(position);

    }
}
