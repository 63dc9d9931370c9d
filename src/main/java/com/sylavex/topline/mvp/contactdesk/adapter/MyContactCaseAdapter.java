/*
 * Lists supervised cases with case number, court, undertaker and status. Each row registers its
 * four tab views for child clicks, so the host tells them apart by view id.
 */
package com.sylavex.topline.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.AttentionCaseBean;

import java.util.List;

/**
 * 我监督的案件：案号、承办法院、承办人、状态，下面四个入口（详情/进度/轨迹/沟通）。
 */
public class MyContactCaseAdapter extends BaseQuickAdapter<AttentionCaseBean.DataBean.RecordsBean, BaseViewHolder> {

    public MyContactCaseAdapter(int layoutResId, List<AttentionCaseBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCaseBean.DataBean.RecordsBean item) {
        // Status "1" shows "已办理"; null or any other value shows "办理中".
        helper.setText(R.id.tv_anhao, item.getAnhao())
                .setText(R.id.tv_court, item.getUndertakeCourtName())
                .setText(R.id.tv_undertaker, item.getUndertakerName())
                .setText(R.id.tv_status, "1".equals(item.getStatus()) ? "已办理" : "办理中")
                .addOnClickListener(R.id.view_tab1)
                .addOnClickListener(R.id.view_tab2)
                .addOnClickListener(R.id.view_tab3)
                .addOnClickListener(R.id.view_tab4);
    }
}
