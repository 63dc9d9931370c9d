/*
 * Response bean for a task's evaluation details. GetBaseBean supplies the common response fields,
 * and data carries the case number, the measure text and a nested result holding the star rating
 * and the comment.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 任务评价详情（ASSESS）：案号、执行措施和办理结果的星级 star 与评价 plsm。
 */
public class EvaDetailsBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String ah;
        private String zxcs;
        /**
         * Nothing here creates this object, so check it for null before reading star or plsm.
         */
        private ExRwlzBlBean exRwlzBl;

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getZxcs() {
            return zxcs;
        }

        public void setZxcs(String zxcs) {
            this.zxcs = zxcs;
        }

        public ExRwlzBlBean getExRwlzBl() {
            return exRwlzBl;
        }

        public void setExRwlzBl(ExRwlzBlBean exRwlzBl) {
            this.exRwlzBl = exRwlzBl;
        }

        public static class ExRwlzBlBean {
            /**
             * The rating is kept as a String, so a caller that shows it as a number has to parse
             * it and handle null or non-numeric text.
             */
            private String star;
            private String plsm;

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getPlsm() {
                return plsm;
            }

            public void setPlsm(String plsm) {
                this.plsm = plsm;
            }
        }
    }
}
