package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 财产查扣调查分页列表（GET_CTCK_DCLIST）：count 总条数，pageIndex 当前页，last 末页页码，list 本页记录。
 */
public class InquiryDataBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int pageIndex;
        private int last;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getLast() {
            return last;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** 一条调查记录；blocklock 为 "Y" 已上链、"N" 未上链 */
        public static class ListBean extends CtckDc {
            private String blocklock;

            public String getBlocklock() {
                return blocklock;
            }
        }
    }
}
