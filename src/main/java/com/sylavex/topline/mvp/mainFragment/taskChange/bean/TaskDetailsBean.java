/*
 * Response bean for the full detail of one task. Its data field, a TaskDetails, holds the task's
 * texts and times as strings. It also holds five lists (assistants, task attachments, flow steps,
 * reminders and return records) and one nested handling result. Flow steps and return records
 * share LcRecord's name, handler and time. Reminders reuse ExrwlzCbListBean, and every attachment
 * type reuses TaskFjBean. No list or nested object has an initial value, so readers check for null
 * before iterating or reading them.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;
import java.util.List;

/**
 * 任务详情（GETTASKDETAIL）：任务信息 data，含协办人 xbrs、任务附件 rwfj、任务流程 rwlc、催办记录 cbjl、
 * 退回记录 thjl 和办理结果 bljg。
 */
public class TaskDetailsBean extends GetBaseBean {
    private TaskDetails data;

    public TaskDetails getData() {
        return data;
    }

    public void setData(TaskDetails data) {
        this.data = data;
    }

    /**
     * Each field is a String or a nested bean; no field is parsed or validated here.
     */
    public static class TaskDetails {
        private String id;
        private String rwbh;
        private String ah;
        private String zxcs;
        private String rwms;
        /**
         * Kept as a String like the other ToChar fields, so this bean does no date parsing; it is
         * displayed or compared exactly as received.
         */
        private String wcqxToChar;
        private String cbrxm;
        private String fbrxm;
        private String fbsjToChar;
        /**
         * This is the task's own attachment description. Return records and the handling result
         * each carry a separate fjsm for their own attachments.
         */
        private String fjsm;
        /**
         * Each entry holds only a name and rylx. rylx is a String, not an enum, so any value
         * passes through unchecked.
         */
        private List<XbrsBean> xbrs;
        /**
         * This is an empty-subclass list, so each attachment has only fjlx and cclj.
         */
        private List<RwfjBean> rwfj;
        /**
         * Each flow step is an LcRecord plus ys, with no attachments.
         */
        private List<RwlcBean> rwlc;
        /**
         * Reminder records share all fields with the single record that ReadRemindBean returns as
         * its data.
         */
        private List<CbjlBean> cbjl;
        /**
         * Return records carry the same czsm, fjsm and fj values that BackSumbitBean.LcBean sends
         * for a task return.
         */
        private List<ThjlBean> thjl;
        /**
         * The container field and the inner result code share the name bljg, so the code is read
         * as getBljg().getBljg(); check the outer one for null first.
         */
        private BljgBean bljg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRwbh() {
            return rwbh;
        }

        public void setRwbh(String rwbh) {
            this.rwbh = rwbh;
        }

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

        public String getRwms() {
            return rwms;
        }

        public void setRwms(String rwms) {
            this.rwms = rwms;
        }

        public String getWcqxToChar() {
            return wcqxToChar;
        }

        public void setWcqxToChar(String wcqxToChar) {
            this.wcqxToChar = wcqxToChar;
        }

        public String getCbrxm() {
            return cbrxm;
        }

        public void setCbrxm(String cbrxm) {
            this.cbrxm = cbrxm;
        }

        public String getFbrxm() {
            return fbrxm;
        }

        public void setFbrxm(String fbrxm) {
            this.fbrxm = fbrxm;
        }

        public String getFbsjToChar() {
            return fbsjToChar;
        }

        public void setFbsjToChar(String fbsjToChar) {
            this.fbsjToChar = fbsjToChar;
        }

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }

        public List<XbrsBean> getXbrs() {
            return xbrs;
        }

        public void setXbrs(List<XbrsBean> xbrs) {
            this.xbrs = xbrs;
        }

        public List<RwfjBean> getRwfj() {
            return rwfj;
        }

        public void setRwfj(List<RwfjBean> rwfj) {
            this.rwfj = rwfj;
        }

        public List<RwlcBean> getRwlc() {
            return rwlc;
        }

        public void setRwlc(List<RwlcBean> rwlc) {
            this.rwlc = rwlc;
        }

        public List<CbjlBean> getCbjl() {
            return cbjl;
        }

        public void setCbjl(List<CbjlBean> cbjl) {
            this.cbjl = cbjl;
        }

        public List<ThjlBean> getThjl() {
            return thjl;
        }

        public void setThjl(List<ThjlBean> thjl) {
            this.thjl = thjl;
        }

        public BljgBean getBljg() {
            return bljg;
        }

        public void setBljg(BljgBean bljg) {
            this.bljg = bljg;
        }

        public static class XbrsBean {
            private String xzrxm;
            private String rylx;

            public String getXzrxm() {
                return xzrxm;
            }

            public void setXzrxm(String xzrxm) {
                this.xzrxm = xzrxm;
            }

            public String getRylx() {
                return rylx;
            }

            public void setRylx(String rylx) {
                this.rylx = rylx;
            }
        }

        public static class RwfjBean extends TaskFjBean {
        }

        /** 一个流程点的记录：任务名称 rwmc、处理人 clrxm 和处理时间。 */
        public static class LcRecord {
            private String rwmc;
            private String clrxm;
            private String clsjToChar;

            public String getRwmc() {
                return rwmc;
            }

            public void setRwmc(String rwmc) {
                this.rwmc = rwmc;
            }

            public String getClrxm() {
                return clrxm;
            }

            public void setClrxm(String clrxm) {
                this.clrxm = clrxm;
            }

            public String getClsjToChar() {
                return clsjToChar;
            }

            public void setClsjToChar(String clsjToChar) {
                this.clsjToChar = clsjToChar;
            }
        }

        /**
         * Adds ys to the LcRecord fields.
         */
        public static class RwlcBean extends LcRecord {
            private String ys;

            public String getYs() {
                return ys;
            }

            public void setYs(String ys) {
                this.ys = ys;
            }
        }

        /**
         * This is an empty subclass, so the reminder list gets a nested element type while keeping
         * every field of ExrwlzCbListBean.
         */
        public static class CbjlBean extends ExrwlzCbListBean {
        }

        /**
         * Extends LcRecord, so one return record shows who returned the task, when and at which
         * step, along with the explanation and its attachments.
         */
        public static class ThjlBean extends LcRecord {
            private String czsm;
            private String fjsm;
            /**
             * FjBeanX differs from the other FjBean classes only by name; all of them are empty
             * TaskFjBean subclasses.
             */
            private List<FjBeanX> fj;

            public String getCzsm() {
                return czsm;
            }

            public void setCzsm(String czsm) {
                this.czsm = czsm;
            }

            public String getFjsm() {
                return fjsm;
            }

            public void setFjsm(String fjsm) {
                this.fjsm = fjsm;
            }

            public List<FjBeanX> getFj() {
                return fj;
            }

            public void setFj(List<FjBeanX> fj) {
                this.fj = fj;
            }

            public static class FjBeanX extends TaskFjBean {
            }
        }

        /**
         * bljg, blqk, blsjToChar and fj have the same names as in FlowDealWithBean.ExRwlzBlBean,
         * and fjsm matches that bean's LcBean. id, cq and blrxm appear only here.
         */
        public static class BljgBean {
            /**
             * TaskEvaBean.exRwlzBl also has an id field, sent next to star and plsm.
             */
            private String id;
            /**
             * The codes are listed in FlowDealWithBean's class comment; compare them as text.
             */
            private String bljg;
            private String blsjToChar;
            private String cq;
            private String blqk;
            private String blrxm;
            /**
             * This is the description of the result's attachments in fj, separate from
             * TaskDetails.fjsm, which describes the task attachments.
             */
            private String fjsm;
            private List<FjBean> fj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBljg() {
                return bljg;
            }

            public void setBljg(String bljg) {
                this.bljg = bljg;
            }

            public String getBlsjToChar() {
                return blsjToChar;
            }

            public void setBlsjToChar(String blsjToChar) {
                this.blsjToChar = blsjToChar;
            }

            public String getCq() {
                return cq;
            }

            public void setCq(String cq) {
                this.cq = cq;
            }

            public String getBlqk() {
                return blqk;
            }

            public void setBlqk(String blqk) {
                this.blqk = blqk;
            }

            public String getBlrxm() {
                return blrxm;
            }

            public void setBlrxm(String blrxm) {
                this.blrxm = blrxm;
            }

            public String getFjsm() {
                return fjsm;
            }

            public void setFjsm(String fjsm) {
                this.fjsm = fjsm;
            }

            public List<FjBean> getFj() {
                return fj;
            }

            public void setFj(List<FjBean> fj) {
                this.fj = fj;
            }

            public static class FjBean extends TaskFjBean {
            }
        }
    }
}
