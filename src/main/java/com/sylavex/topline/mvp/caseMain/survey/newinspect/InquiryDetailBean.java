/*
 * Wraps a single survey record for the detail page. DataBean reuses the CtckDc fields and adds an
 * attachment list, whose items take all their fields from ChainFjBean.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ChainFjBean;

import java.util.List;

/**
 * 财产查扣调查详情（GET_CTCKDC_DETAIL）：一条调查记录 CtckDc 及其附件 fjList。
 */
public class InquiryDetailBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CtckDc {
        private List<FjListBean> fjList;

        public List<FjListBean> getFjList() {
            return fjList;
        }

        /** 附件：path 相对图片服务器地址，state 为 "Y" 时已上链 */
        public static class FjListBean extends ChainFjBean {
        }
    }
}
