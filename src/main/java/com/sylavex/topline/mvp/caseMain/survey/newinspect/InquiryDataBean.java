/*
 * Wraps one page of survey records. The paging fields come from CountPageBean, and each ListBean
 * adds only the chain flag to the shared CtckDc record fields.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.CountPageBean;

/**
 * 财产查扣调查分页列表（GET_CTCK_DCLIST）：count 总条数，pageIndex 当前页，last 末页页码，list 本页记录。
 */
public class InquiryDataBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CountPageBean<DataBean.ListBean> {
        /** 一条调查记录；blocklock 为 "Y" 已上链、"N" 未上链 */
        public static class ListBean extends CtckDc {
            /**
             * Kept as the raw string; this class interprets no value, so comparing with "Y" or "N"
             * is left to the reader of the field.
             */
            private String blocklock;

            public String getBlocklock() {
                return blocklock;
            }
        }
    }
}
