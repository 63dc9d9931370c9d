/*
 * Maps a response whose data holds three unread counts, one per state. The counts are primitives,
 * so a missing count reads 0, but data itself stays null when it is absent.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 委托各状态未读数（FIND_ENTRUST_NO_READ_WT/ST）：待分派、待办理、已完成。
 */
public class UnReadBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the same three counts as EventSTUnRead, here with getters and setters instead of
     * public fields.
     */
    public static class DataBean {
        private int dfpCount;
        private int dblCount;
        private int ywcCount;

        public int getDfpCount() {
            return dfpCount;
        }

        public void setDfpCount(int dfpCount) {
            this.dfpCount = dfpCount;
        }

        public int getDblCount() {
            return dblCount;
        }

        public void setDblCount(int dblCount) {
            this.dblCount = dblCount;
        }

        public int getYwcCount() {
            return ywcCount;
        }

        public void setYwcCount(int ywcCount) {
            this.ywcCount = ywcCount;
        }
    }
}
