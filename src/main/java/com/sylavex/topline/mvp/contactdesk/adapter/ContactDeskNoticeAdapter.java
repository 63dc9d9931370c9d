/*
 * Lists the user's contact notices with title, time and a sign-up control. Every row reports
 * clicks on tv_detail, and only rows not yet signed up report clicks on tv_baoming.
 */
package com.sylavex.topline.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;

import java.util.List;

/**
 * 我的联络通知列表：已报名的显示“已报名”，未报名的可点“报名”。
 */
public class ContactDeskNoticeAdapter extends BaseQuickAdapter<AttentionNoticeBean.DataBean.RecordsBean, BaseViewHolder> {

    public ContactDeskNoticeAdapter(int layoutResId, List<AttentionNoticeBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionNoticeBean.DataBean.RecordsBean item) {
        // Only the exact string "1" means signed up.
        boolean registered = "1".equals(item.getRegistered());
        // Only a null activity time falls back to the creation time; an empty string is shown as
        // it is.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getActivityTime() != null ? item.getActivityTime() : item.getCreateTime())
                .setText(R.id.tv_baoming, registered ? "已报名" : "报名")
                .addOnClickListener(R.id.tv_detail);
        // Once signed up, the control is disabled and gets no child click listener, so the host
        // only hears tv_baoming clicks from rows that can still sign up.
        helper.getView(R.id.tv_baoming).setEnabled(!registered);
        if (!registered) {
            helper.addOnClickListener(R.id.tv_baoming);
        }
    }
}
