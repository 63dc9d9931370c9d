/*
 * Combines a BaseInfo header, seven String fields and a list of CheliangPhotoBean items, all held
 * as plain getter and setter pairs that store and return values unchanged.
 */
package com.sylavex.topline.Base.policeassist;

import java.util.List;

public class SearchCarAssist {

    private String remarks;
    private String chepaihao;
    private String cheliangleixing;
    private String pinpaixinghao;
    private String suoyouren;
    private String shibiema;
    private String miaoshu;
    private BaseInfo baseInfo;

    /**
     * Null until setPhotos runs; a missing list and an empty list are different states, and
     * readers need to handle both.
     */
    private List<CheliangPhotoBean> photos;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getChepaihao() {
        return chepaihao;
    }

    public void setChepaihao(String chepaihao) {
        this.chepaihao = chepaihao;
    }

    public String getCheliangleixing() {
        return cheliangleixing;
    }

    public void setCheliangleixing(String cheliangleixing) {
        this.cheliangleixing = cheliangleixing;
    }

    public String getPinpaixinghao() {
        return pinpaixinghao;
    }

    public void setPinpaixinghao(String pinpaixinghao) {
        this.pinpaixinghao = pinpaixinghao;
    }

    public String getSuoyouren() {
        return suoyouren;
    }

    public void setSuoyouren(String suoyouren) {
        this.suoyouren = suoyouren;
    }

    public String getShibiema() {
        return shibiema;
    }

    public void setShibiema(String shibiema) {
        this.shibiema = shibiema;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Hands back the stored list itself, so items added through the result become part of this
     * bean.
     */
    public List<CheliangPhotoBean> getPhotos() {
        return photos;
    }

    /**
     * Stores the caller's list without copying it, so the caller and this bean share one list
     * afterwards.
     */
    public void setPhotos(List<CheliangPhotoBean> photos) {
        this.photos = photos;
    }

}
