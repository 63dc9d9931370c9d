/*
 * Gives the shared execute-reply wrapper its DataBean type, which adds account and authentication
 * fields to the common user profile.
 */
package com.sylavex.topline.mvp.login;

import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.UserProfileBean;

/**
 * 公众用户资料（GET_PUB_USER_INFO?id=）。
 */
public class PubUserInfoBean extends ExecuteDataBean<PubUserInfoBean.DataBean> {

    /**
     * All six fields are Strings with a getter and a setter each, and all start null. The two
     * authentication flags and the remaining count are text, so callers must compare or parse them
     * rather than test a boolean or a number.
     */
    public static class DataBean extends UserProfileBean {
        private String yonghuming;
        private String shoujihaoma;
        private String mingcheng;
        private String isFaceAuthentication;
        private String isIdcardAuthentication;
        /** 剩余实名认证次数 */
        private String surplusNum;

        public String getYonghuming() { return yonghuming; }

        public void setYonghuming(String yonghuming) { this.yonghuming = yonghuming; }

        public String getShoujihaoma() { return shoujihaoma; }

        public void setShoujihaoma(String shoujihaoma) { this.shoujihaoma = shoujihaoma; }

        public String getMingcheng() { return mingcheng; }

        public void setMingcheng(String mingcheng) { this.mingcheng = mingcheng; }

        public String getIsFaceAuthentication() { return isFaceAuthentication; }

        public void setIsFaceAuthentication(String isFaceAuthentication) { this.isFaceAuthentication = isFaceAuthentication; }

        public String getIsIdcardAuthentication() { return isIdcardAuthentication; }

        public void setIsIdcardAuthentication(String isIdcardAuthentication) { this.isIdcardAuthentication = isIdcardAuthentication; }

        public String getSurplusNum() { return surplusNum; }

        public void setSurplusNum(String surplusNum) { this.surplusNum = surplusNum; }
    }
}
