/*
 * Holds the detail of one record under a single data field and extends ExecuteBaseBean. DataBean
 * has thirteen String fields and one Object field, zhixingzhutiDTOList, each with a plain getter
 * and setter. Nothing validates or derives any value, so every field is null until it is set.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

public class ExecuteCaseDetailBean extends ExecuteBaseBean {

    /**
     * Null until set, so getData() can return null, and callers must check it before reading any
     * DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String anjianbiaoshi;
        private String anhao;
        private String anjianleixingdaima;
        private String anjianleixingdaimamingcheng;
        /**
         * chengbanren and chengbanrenId are independent Strings, so updating one does not update
         * the other.
         */
        private String chengbanren;
        private String chengbanrenId;
        /**
         * liananyou and liananyoumiaoshu are kept as separate Strings with no link enforced
         * between them.
         */
        private String liananyou;
        private String liananyoumiaoshu;
        /**
         * jieanbiaodijine is a String, so any arithmetic on it requires the caller to parse it,
         * and a null or non-numeric value must be handled there.
         */
        private String jieanbiaodijine;
        /**
         * applicant, executedPerson and assistantExecutive are single Strings, not lists or
         * objects.
         */
        private String applicant;
        private String executedPerson;
        private String assistantExecutive;
        private String zxyjwswh;
        /**
         * Typed Object rather than a List, so callers must check the runtime type before casting
         * or iterating.
         */
        private Object zhixingzhutiDTOList;

        /**
         * Each getter and setter pair stores and returns the reference unchanged, with no trimming
         * or null check.
         */
        public String getChengbanrenId() {
            return chengbanrenId;
        }

        public void setChengbanrenId(String chengbanrenId) {
            this.chengbanrenId = chengbanrenId;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getAnjianleixingdaima() {
            return anjianleixingdaima;
        }

        public void setAnjianleixingdaima(String anjianleixingdaima) {
            this.anjianleixingdaima = anjianleixingdaima;
        }

        public String getAnjianleixingdaimamingcheng() {
            return anjianleixingdaimamingcheng;
        }

        public void setAnjianleixingdaimamingcheng(String anjianleixingdaimamingcheng) {
            this.anjianleixingdaimamingcheng = anjianleixingdaimamingcheng;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }

        public String getLiananyou() {
            return liananyou;
        }

        public void setLiananyou(String liananyou) {
            this.liananyou = liananyou;
        }

        public String getLiananyoumiaoshu() {
            return liananyoumiaoshu;
        }

        public void setLiananyoumiaoshu(String liananyoumiaoshu) {
            this.liananyoumiaoshu = liananyoumiaoshu;
        }

        public String getJieanbiaodijine() {
            return jieanbiaodijine;
        }

        public void setJieanbiaodijine(String jieanbiaodijine) {
            this.jieanbiaodijine = jieanbiaodijine;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getExecutedPerson() {
            return executedPerson;
        }

        public void setExecutedPerson(String executedPerson) {
            this.executedPerson = executedPerson;
        }

        public String getAssistantExecutive() {
            return assistantExecutive;
        }

        public void setAssistantExecutive(String assistantExecutive) {
            this.assistantExecutive = assistantExecutive;
        }

        public String getZxyjwswh() {
            return zxyjwswh;
        }

        public void setZxyjwswh(String zxyjwswh) {
            this.zxyjwswh = zxyjwswh;
        }

        public Object getZhixingzhutiDTOList() {
            return zhixingzhutiDTOList;
        }

        public void setZhixingzhutiDTOList(Object zhixingzhutiDTOList) {
            this.zhixingzhutiDTOList = zhixingzhutiDTOList;
        }
    }
}
