/*
 * Holds the body of a return submission in one class with two shapes. A task return fills id and
 * lc, while a commission return fills wtId and the three hand/attachment strings, leaving the
 * other shape's fields unset. LcBean nests the two explanation texts and a list of attachments
 * that reuse TaskFjBean's type and path fields.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import java.util.List;

/**
 * 退回提交的 JSON。任务（TASKBACKSUBMIT）：任务 id 和流程点 lc（附件说明 fjsm、退回说明 czsm、附件 fj）；
 * 委托（RETURNENTRUST）：委托 wtId、附件说明 attachmentConent、退回说明 handDetail、附件 handAttachment（逗号分隔）。
 */
public class BackSumbitBean {
    private String id;
    private LcBean lc;
    private String wtId;
    private String attachmentConent;
    private String handDetail;
    /**
     * Holds all attachment paths in one comma-joined string, unlike a task return, which sends
     * them as the list lc.fj.
     */
    private String handAttachment;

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

    public String getWtId() {
        return wtId;
    }

    public void setWtId(String wtId) {
        this.wtId = wtId;
    }

    public String getAttachmentConent() {
        return attachmentConent;
    }

    public void setAttachmentConent(String attachmentConent) {
        this.attachmentConent = attachmentConent;
    }

    public String getHandDetail() {
        return handDetail;
    }

    public void setHandDetail(String handDetail) {
        this.handDetail = handDetail;
    }

    public String getHandAttachment() {
        return handAttachment;
    }

    public void setHandAttachment(String handAttachment) {
        this.handAttachment = handAttachment;
    }

    public static class LcBean {
        /**
         * The three fields fjsm, czsm and fj have the same names as ThjlBean in TaskDetailsBean,
         * so a return sent here has matching fields on the detail side.
         */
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

        /**
         * This is an empty subclass, so each element carries only TaskFjBean's fjlx and cclj.
         */
        public static class FjBean extends TaskFjBean {
        }
    }
}
