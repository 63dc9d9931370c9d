package com.sylavex.topline.mvp.login;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 公众用户资料（GET_PUB_USER_INFO?id=）。
 */
public class PubUserInfoBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String yonghuming;
        private String shoujihaoma;
        private String mingcheng;
        private String shengri;
        private String jiguan;
        private String photo;
        private String xingbie;
        private String isFaceAuthentication;
        private String isIdcardAuthentication;
        /** 剩余实名认证次数 */
        private String surplusNum;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getYonghuming() { return yonghuming; }

        public void setYonghuming(String yonghuming) { this.yonghuming = yonghuming; }

        public String getShoujihaoma() { return shoujihaoma; }

        public void setShoujihaoma(String shoujihaoma) { this.shoujihaoma = shoujihaoma; }

        public String getMingcheng() { return mingcheng; }

        public void setMingcheng(String mingcheng) { this.mingcheng = mingcheng; }

        public String getShengri() { return shengri; }

        public void setShengri(String shengri) { this.shengri = shengri; }

        public String getJiguan() { return jiguan; }

        public void setJiguan(String jiguan) { this.jiguan = jiguan; }

        public String getPhoto() { return photo; }

        public void setPhoto(String photo) { this.photo = photo; }

        public String getXingbie() { return xingbie; }

        public void setXingbie(String xingbie) { this.xingbie = xingbie; }

        public String getIsFaceAuthentication() { return isFaceAuthentication; }

        public void setIsFaceAuthentication(String isFaceAuthentication) { this.isFaceAuthentication = isFaceAuthentication; }

        public String getIsIdcardAuthentication() { return isIdcardAuthentication; }

        public void setIsIdcardAuthentication(String isIdcardAuthentication) { this.isIdcardAuthentication = isIdcardAuthentication; }

        public String getSurplusNum() { return surplusNum; }

        public void setSurplusNum(String surplusNum) { this.surplusNum = surplusNum; }
    }
}
