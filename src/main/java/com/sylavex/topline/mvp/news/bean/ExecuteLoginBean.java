/*
 * Holds a login response: token fields at the top level and a nested UserInfoBean with profile and
 * verification fields. The field names keep their underscores, and so do the accessors
 * (getAccess_token, getUser_info). Every getter and setter is a one-line pass-through with no
 * checks.
 */
package com.sylavex.topline.mvp.news.bean;

/**
 * 执行接口登录（EXECUTE_PASSWORD / EXECUTE_LOGIN_PUB / EXECUTE_MOBILE）的返回：
 * OAuth 式的 token 字段加 user_info（公众用户信息）。整个对象以 JSON 存在 AESSP USER_STR_EXECUE 中。
 */
public class ExecuteLoginBean {

    /**
     * access_token, token_type, refresh_token and scope are strings that stay null when absent.
     * Nothing here combines them.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;
    /** token 有效期，秒 */
    private int expires_in;
    private String scope;
    private String msg;
    /**
     * Stays null when the response has no user_info, so check it before reading any user field.
     */
    private UserInfoBean user_info;

    public String getAccess_token() { return access_token; }

    public void setAccess_token(String access_token) { this.access_token = access_token; }

    public String getToken_type() { return token_type; }

    public void setToken_type(String token_type) { this.token_type = token_type; }

    public String getRefresh_token() { return refresh_token; }

    public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }

    public int getExpires_in() { return expires_in; }

    public void setExpires_in(int expires_in) { this.expires_in = expires_in; }

    public String getScope() { return scope; }

    public void setScope(String scope) { this.scope = scope; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public UserInfoBean getUser_info() { return user_info; }

    public void setUser_info(UserInfoBean user_info) { this.user_info = user_info; }

    /**
     * The flags mix three types. pubLoginType, isIdcardAuthentication, isFaceAuthentication and
     * forceModUpw are strings to compare with "1" or "2" using equals. isFirstLoginTime and
     * isModpass are ints to compare with 1. xinrenshebei is a boolean.
     */
    public static class UserInfoBean {
        private String id;
        /** 用户名（账号） */
        private String username;
        /**
         * username, yonghuming, name and mingcheng are four separate fields. None is filled from
         * another, so a screen must pick the one it needs.
         */
        private String yonghuming;
        private String name;
        /** 姓名（实名认证后的名称） */
        private String mingcheng;
        private String phone;
        private String avatar;
        private String zhengjianhaoma;
        /** 1:当事人  2:代理人 */
        private String pubLoginType;
        /** "1" 身份证已认证 */
        private String isIdcardAuthentication;
        /** "1" 人脸已认证 */
        private String isFaceAuthentication;
        /** 剩余认证次数 */
        private String renzhengcishu;
        /** 是否信任设备 */
        private boolean xinrenshebei;
        /** "1" 需要强制修改密码 */
        private String forceModUpw;
        /** 1 首次登录（需短信验证） */
        private int isFirstLoginTime;
        /** 1 已修改过初始密码 */
        private int isModpass;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getUsername() { return username; }

        public void setUsername(String username) { this.username = username; }

        public String getYonghuming() { return yonghuming; }

        public void setYonghuming(String yonghuming) { this.yonghuming = yonghuming; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getMingcheng() { return mingcheng; }

        public void setMingcheng(String mingcheng) { this.mingcheng = mingcheng; }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getAvatar() { return avatar; }

        public void setAvatar(String avatar) { this.avatar = avatar; }

        public String getZhengjianhaoma() { return zhengjianhaoma; }

        public void setZhengjianhaoma(String zhengjianhaoma) { this.zhengjianhaoma = zhengjianhaoma; }

        public String getPubLoginType() { return pubLoginType; }

        public void setPubLoginType(String pubLoginType) { this.pubLoginType = pubLoginType; }

        public String getIsIdcardAuthentication() { return isIdcardAuthentication; }

        public void setIsIdcardAuthentication(String isIdcardAuthentication) { this.isIdcardAuthentication = isIdcardAuthentication; }

        public String getIsFaceAuthentication() { return isFaceAuthentication; }

        public void setIsFaceAuthentication(String isFaceAuthentication) { this.isFaceAuthentication = isFaceAuthentication; }

        public String getRenzhengcishu() { return renzhengcishu; }

        public void setRenzhengcishu(String renzhengcishu) { this.renzhengcishu = renzhengcishu; }

        public boolean getXinrenshebei() { return xinrenshebei; }

        public void setXinrenshebei(boolean xinrenshebei) { this.xinrenshebei = xinrenshebei; }

        public String getForceModUpw() { return forceModUpw; }

        public void setForceModUpw(String forceModUpw) { this.forceModUpw = forceModUpw; }

        public int getIsFirstLoginTime() { return isFirstLoginTime; }

        public void setIsFirstLoginTime(int isFirstLoginTime) { this.isFirstLoginTime = isFirstLoginTime; }

        public int getIsModpass() { return isModpass; }

        public void setIsModpass(int isModpass) { this.isModpass = isModpass; }
    }
}
