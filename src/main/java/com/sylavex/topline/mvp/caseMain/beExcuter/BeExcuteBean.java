/*
 * Carries one party's record between screens as a Parcelable made of fourteen strings, three ints
 * and a list of LostCreditQueryBean items. writeToParcel flattens the fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so adding,
 * removing or moving a field means changing both methods together. The activity in this package
 * fills its list rows from the getters and writes vpath directly when a detail screen returns a
 * result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditQueryBean;

import java.util.ArrayList;
import java.util.List;

public class BeExcuteBean implements Parcelable {

    public String anjianbiaoshi;
    public String xuhaoZhixingzhutixinxi;
    public String dangshirenfalvdiwei;
    public String dangshirenfalvdiweiTxt;
    public String dangshiren;
    public String shoujihaoma;
    public String dsrajcxmm;
    public String mingcheng;
    public String zhengjianhaoma;
    public String zhengjianleixing;
    public String sound;
    public String vpath;
    public String sfsx;
    public String dizhi;
    /**
     * Read by the activity's row binding. A null or empty list shows the lost-credit row without a
     * click action, and a non-empty list opens its first item.
     */
    public List<LostCreditQueryBean> shiXinBeiZhiXingRen;

    public int gridAssist;
    public int policeAssist;

    /**
     * Starts at 1 only for beans built with the no-arg constructor. The Parcel constructor
     * overwrites it with the value that was written.
     */
    public int isSingle = 1;

    /**
     * Parcel values carry no field names, so each read must line up with the write at the same
     * position in writeToParcel. Reading one field out of order shifts every later value into the
     * wrong field.
     */
    protected BeExcuteBean(Parcel in) {
        anjianbiaoshi = in.readString();
        xuhaoZhixingzhutixinxi = in.readString();
        dangshirenfalvdiwei = in.readString();
        dangshirenfalvdiweiTxt = in.readString();
        dangshiren = in.readString();
        shoujihaoma = in.readString();
        dsrajcxmm = in.readString();
        mingcheng = in.readString();
        zhengjianhaoma = in.readString();
        zhengjianleixing = in.readString();
        sound = in.readString();
        vpath = in.readString();
        sfsx = in.readString();
        dizhi = in.readString();
        // The ints follow all fourteen strings, matching the write order.
        gridAssist = in.readInt();
        policeAssist = in.readInt();
        isSingle = in.readInt();
        // readList appends into the list it is given, so a new list must exist first. A null list
        // written by writeList comes back as an empty ArrayList rather than null.
        shiXinBeiZhiXingRen = new ArrayList<>();
        in.readList(shiXinBeiZhiXingRen,LostCreditQueryBean.class.getClassLoader());
    }

    /**
     * Android uses this factory to rebuild the bean from an Intent extra, for example the
     * "BeExcuteBean" extra put by the activity.
     */
    public static final Creator<BeExcuteBean> CREATOR = new Creator<BeExcuteBean>() {
        @Override
        public BeExcuteBean createFromParcel(Parcel in) {
            return new BeExcuteBean(in);
        }

        @Override
        public BeExcuteBean[] newArray(int size) {
            return new BeExcuteBean[size];
        }
    };

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getDangshirenfalvdiwei() {
        return dangshirenfalvdiwei;
    }

    public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
        this.dangshirenfalvdiwei = dangshirenfalvdiwei;
    }

    public String getDsrajcxmm() {
        return dsrajcxmm;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public int getGridAssist() {
        return gridAssist;
    }

    public void setGridAssist(int gridAssist) {
        this.gridAssist = gridAssist;
    }

    public int getPoliceAssist() {
        return policeAssist;
    }

    public void setPoliceAssist(int policeAssist) {
        this.policeAssist = policeAssist;
    }

    public void setDsrajcxmm(String dsrajcxmm) {
        this.dsrajcxmm = dsrajcxmm;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    /**
     * Leaves every string and the list null and both assist ints at 0, with isSingle at 1.
     */
    public BeExcuteBean() {}


    /**
     * The flags are not used. The list goes last, after the three ints, and its entries are
     * written through Parcel's generic value writer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anjianbiaoshi);
        dest.writeString(xuhaoZhixingzhutixinxi);
        dest.writeString(dangshirenfalvdiwei);
        dest.writeString(dangshirenfalvdiweiTxt);
        dest.writeString(dangshiren);
        dest.writeString(shoujihaoma);
        dest.writeString(dsrajcxmm);
        dest.writeString(mingcheng);
        dest.writeString(zhengjianhaoma);
        dest.writeString(zhengjianleixing);
        dest.writeString(sound);
        dest.writeString(vpath);
        dest.writeString(sfsx);
        dest.writeString(dizhi);
        dest.writeInt(gridAssist);
        dest.writeInt(policeAssist);
        dest.writeInt(isSingle);
        dest.writeList(shiXinBeiZhiXingRen);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
