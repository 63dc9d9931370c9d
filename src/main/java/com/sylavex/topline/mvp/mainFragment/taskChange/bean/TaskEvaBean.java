/*
 * Body of an evaluation submission. id names the task, and the nested exRwlzBl carries the
 * result's own id, the star rating and the comment, all as strings. These are the star and plsm
 * values that EvaDetailsBean reads back.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

/**
 * 任务评价提交（SUBMITASSESS）的 JSON：任务 id 和办理结果 exRwlzBl（结果 id、星级 star、评价 plsm）。
 */
public class TaskEvaBean {
    private String id;
    private exRwlzBl exRwlzBl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public exRwlzBl getExRwlzBl() {
        return exRwlzBl;
    }

    public void setExRwlzBl(exRwlzBl exRwlzBl) {
        this.exRwlzBl = exRwlzBl;
    }

    /**
     * The nested class is named exRwlzBl in lower case, the same as the field, so the field reads
     * exRwlzBl exRwlzBl; rename both together.
     */
    public static class exRwlzBl {
        private String id;
        private String star;
        private String plsm;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
