/*
 * Response bean for the ID-card lookup: it extends ExecuteBaseBean and adds one data object
 * holding six string fields. Callers branch on data.status before reading the other fields.
 * Because status is a String, comparisons with "1" and "2" must use string equality, not numbers.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

/**
 * 身份证识别（GET_IDCARD_INFONEW）的返回。status "1"：该证件已绑定其他手机号；"2"：另行提示；
 * 其余情况用返回的姓名、证件号、bizId、token 进入实人认证。
 */
public class PersonCardNewBean extends ExecuteBaseBean {

    /**
     * Stays null until setData runs or a parser fills it, so check it before reading status.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Any value other than "1" or "2", including null, falls through to the real-person
         * verification path.
         */
        private String status;
        private String shoujihaoma;
        private String bizId;
        private String mingcheng;
        private String zhengjianhaoma;
        private String token;

        public String getStatus() { return status; }

        public void setStatus(String status) { this.status = status; }

        public String getShoujihaoma() { return shoujihaoma; }

        public void setShoujihaoma(String shoujihaoma) { this.shoujihaoma = shoujihaoma; }

        public String getBizId() { return bizId; }

        public void setBizId(String bizId) { this.bizId = bizId; }

        public String getMingcheng() { return mingcheng; }

        public void setMingcheng(String mingcheng) { this.mingcheng = mingcheng; }

        public String getZhengjianhaoma() { return zhengjianhaoma; }

        public void setZhengjianhaoma(String zhengjianhaoma) { this.zhengjianhaoma = zhengjianhaoma; }

        public String getToken() { return token; }

        public void setToken(String token) { this.token = token; }
    }
}
