/*
 * Models a list response that extends GetBaseBean and carries a list of DataBean records, each
 * holding nine string fields plus a selection flag. Both the outer class and DataBean implement
 * Parcelable, so the whole list can be passed inside an Android Parcel. The outer writeToParcel
 * writes the inherited exception string and then hands the list to the parcel, which calls each
 * DataBean's own writeToParcel. On the way back, the protected constructors read the values in the
 * same order, rebuilding the list through DataBean.CREATOR.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetSqrListData extends GetBaseBean implements Parcelable {

    /**
     * Null until setData is called or a parcel is read; a null list written by writeTypedList
     * comes back as null, not as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The exception field is inherited from GetBaseBean; it must be written first because the
        // Parcel constructor reads it first.
        dest.writeString(this.exception);
        // writeTypedList writes the list size and then each DataBean through its writeToParcel, so
        // the element type must keep its own read and write order in step.
        dest.writeTypedList(this.data);
    }

    public GetSqrListData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping the two reads would
     * treat the list header as the exception string and break the rest of the parcel.
     */
    protected GetSqrListData(Parcel in) {
        this.exception = in.readString();
        // createTypedArrayList uses DataBean.CREATOR to build each element, giving an ArrayList
        // even though the field is declared as List.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Static CREATOR that Android looks up by name when unparcelling; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<GetSqrListData> CREATOR = new Parcelable.Creator<GetSqrListData>() {
        @Override
        public GetSqrListData createFromParcel(Parcel source) {
            return new GetSqrListData(source);
        }

        @Override
        public GetSqrListData[] newArray(int size) {
            return new GetSqrListData[size];
        }
    };

    /**
     * One record in the list; its nine string fields are parcelled, while the selection flag is
     * kept only in memory.
     */
    public static class DataBean implements Parcelable {

        private String anjianbiaoshi;
        private String xuhaoZhixingzhutixinxi;

        private String dangshirenfalvdiwei;
        private String dangshirenfalvdiweiTxt;
        private String mingcheng;
        private String zhengjianleixing;
        private String zhengjianhaoma;
        private String shoujihaoma;
        private String dizhi;
        /**
         * UI selection state; it is not written by writeToParcel, so a copy rebuilt from a parcel
         * always starts with false.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getXuhaoZhixingzhutixinxi() {
            return xuhaoZhixingzhutixinxi;
        }

        public void setXuhaoZhixingzhutixinxi(String xuhaoZhixingzhutixinxi) {
            this.xuhaoZhixingzhutixinxi = xuhaoZhixingzhutixinxi;
        }

        public String getDangshirenfalvdiwei() {
            return dangshirenfalvdiwei;
        }

        public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
            this.dangshirenfalvdiwei = dangshirenfalvdiwei;
        }

        public String getDangshirenfalvdiweiTxt() {
            return dangshirenfalvdiweiTxt;
        }

        public void setDangshirenfalvdiweiTxt(String dangshirenfalvdiweiTxt) {
            this.dangshirenfalvdiweiTxt = dangshirenfalvdiweiTxt;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getZhengjianleixing() {
            return zhengjianleixing;
        }

        public void setZhengjianleixing(String zhengjianleixing) {
            this.zhengjianleixing = zhengjianleixing;
        }

        public String getZhengjianhaoma() {
            return zhengjianhaoma;
        }

        public void setZhengjianhaoma(String zhengjianhaoma) {
            this.zhengjianhaoma = zhengjianhaoma;
        }

        public String getShoujihaoma() {
            return shoujihaoma;
        }

        public void setShoujihaoma(String shoujihaoma) {
            this.shoujihaoma = shoujihaoma;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine strings in a fixed order that the Parcel constructor below must mirror
         * one to one; adding a field means adding it at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.anjianbiaoshi);
            dest.writeString(this.xuhaoZhixingzhutixinxi);
            dest.writeString(this.dangshirenfalvdiwei);
            dest.writeString(this.dangshirenfalvdiweiTxt);
            dest.writeString(this.mingcheng);
            dest.writeString(this.zhengjianleixing);
            dest.writeString(this.zhengjianhaoma);
            dest.writeString(this.shoujihaoma);
            dest.writeString(this.dizhi);
        }

        public DataBean() {
        }

        /**
         * Reads the nine strings back in write order, so each value lands in the field it came
         * from; isSelected keeps its default false.
         */
        protected DataBean(Parcel in) {
            this.anjianbiaoshi = in.readString();
            this.xuhaoZhixingzhutixinxi = in.readString();
            this.dangshirenfalvdiwei = in.readString();
            this.dangshirenfalvdiweiTxt = in.readString();
            this.mingcheng = in.readString();
            this.zhengjianleixing = in.readString();
            this.zhengjianhaoma = in.readString();
            this.shoujihaoma = in.readString();
            this.dizhi = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
