/*
 * Lists the user's proposals with year and number, title, court and status. Each row registers
 * only view_tab1 and view_tab4 for child clicks.
 */
package com.sylavex.topline.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.bean.TiAnCaseListBean;

import java.util.List;

/**
 * 我的建议提案：年度+提案号、题目、承办法院、状态，下面两个入口（详情/沟通）。
 */
public class MyProposalAdapter extends BaseQuickAdapter<TiAnCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public MyProposalAdapter(int layoutResId, List<TiAnCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiAnCaseListBean.DataBean.RecordsBean item) {
        // A null year or number becomes empty before joining, so a missing part drops out rather
        // than printing "null". Status "1" shows "已办结", and anything else shows "办理中".
        helper.setText(R.id.tv_tianhao, (item.getNiandu() == null ? "" : item.getNiandu()) + (item.getTianhao() == null ? "" : item.getTianhao()))
                .setText(R.id.tv_title, item.getLaiwentimu())
                .setText(R.id.tv_court, item.getChengbanfayuan())
                .setText(R.id.tv_status, "1".equals(item.getStatus()) ? "已办结" : "办理中")
                .addOnClickListener(R.id.view_tab1)
                .addOnClickListener(R.id.view_tab4);
    }
}
