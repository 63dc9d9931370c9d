/*
 * Maps one page of the case list response into nested holders. CaseListBean wraps a DataBean with
 * paging totals, and each ListBean is one case row. Every field is a plain getter and setter pair
 * with no validation. A caller deciding whether more pages exist must compare its current page
 * with last itself.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 我的案件列表（GET_CASE_LIST）：data 为一页，last 为最后一页页码，count 为总件数
 */
public class CaseListBean extends GetBaseBean {

    /**
     * Page payload; it stays null until it is set or filled from a response, so it must be checked
     * before last or list is read.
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
         * Highest page number. For example, a caller that has just loaded page 3 and reads last as
         * 3 has reached the end.
         */
        private int last;
        /**
         * Total number of cases across all pages, not the size of list; a 45-case result shown ten
         * per page still reports 45 here.
         */
        private int count;
        /**
         * Only the rows of the current page.
         */
        private List<ListBean> list;

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** 一件案件：案号、被执行人、申请人、承办人，及新留言/线索/查控/单项/悬赏的提示标记（1 为有） */
        public static class ListBean {
            private String ajbs;
            private String ah;
            /**
             * These are lists because one case can name several respondents or applicants; a
             * display must join them itself.
             */
            private List<String> bzxrs;
            private List<String> sqrs;
            private String cbr;
            /**
             * The five hint markers are ints, not booleans. With 1 meaning present, the default 0
             * of a field the response omits reads as no hint.
             */
            private int isClue;
            private int isMessage;
            private int isCcck;
            private int isSingle;
            private int isReward;

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public List<String> getBzxrs() {
                return bzxrs;
            }

            public void setBzxrs(List<String> bzxrs) {
                this.bzxrs = bzxrs;
            }

            public List<String> getSqrs() {
                return sqrs;
            }

            public void setSqrs(List<String> sqrs) {
                this.sqrs = sqrs;
            }

            public String getCbr() {
                return cbr;
            }

            public void setCbr(String cbr) {
                this.cbr = cbr;
            }

            public int getIsClue() {
                return isClue;
            }

            public void setIsClue(int isClue) {
                this.isClue = isClue;
            }

            public int getIsMessage() {
                return isMessage;
            }

            public void setIsMessage(int isMessage) {
                this.isMessage = isMessage;
            }

            public int getIsCcck() {
                return isCcck;
            }

            public void setIsCcck(int isCcck) {
                this.isCcck = isCcck;
            }

            public int getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(int isSingle) {
                this.isSingle = isSingle;
            }

            public int getIsReward() {
                return isReward;
            }

            public void setIsReward(int isReward) {
                this.isReward = isReward;
            }
        }
    }
}
