package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import java.util.List;

/**
 * 退回提交（TASKBACKSUBMIT / RETURNENTRUST）的 JSON：任务 id 和流程点 lc（附件说明 fjsm、退回说明 czsm、附件 fj）。
 */
public class BackSumbitBean {
    private String id;
    private LcBean lc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public static class LcBean {
        private String fjsm;
        private String czsm;
        private List<FjBean> fj;

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }

        public String getCzsm() {
            return czsm;
        }

        public void setCzsm(String czsm) {
            this.czsm = czsm;
        }

        public List<FjBean> getFj() {
            return fj;
        }

        public void setFj(List<FjBean> fj) {
            this.fj = fj;
        }

        public static class FjBean {
            private String fjlx;
            private String cclj;

            public String getFjlx() {
                return fjlx;
            }

            public void setFjlx(String fjlx) {
                this.fjlx = fjlx;
            }

            public String getCclj() {
                return cclj;
            }

            public void setCclj(String cclj) {
                this.cclj = cclj;
            }
        }
    }
}
