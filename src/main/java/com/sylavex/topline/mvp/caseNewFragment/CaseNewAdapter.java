/*
 * Binds one case row: the case label, three optional detail rows and a new-message badge. Each
 * optional row is filled and shown when its data is present, and emptied and collapsed otherwise,
 * so a recycled holder keeps no text from a previous case.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class CaseNewAdapter extends BaseQuickAdapter<CaseListBean.DataBean.ListBean, BaseViewHolder> {

    public CaseNewAdapter(int layoutResId, List<CaseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CaseListBean.DataBean.ListBean item) {
        holder.setText(R.id.name, item.getAh());
        if (item.getBzxrs() != null && item.getBzxrs().size() > 0) {
            holder.setGone(R.id.ll_case_bzxr_item, true);
            // Drops the first and last character of the list's toString, so a bracketed form such
            // as [A, B] appears as A, B.
            holder.setText(R.id.tv_bzxr, item.getBzxrs().toString().substring(1, item.getBzxrs().toString().length() - 1));
        } else {
            holder.setText(R.id.tv_bzxr, "");
            holder.setGone(R.id.ll_case_bzxr_item, false);
        }

        if (item.getSqrs() != null && item.getSqrs().size() > 0) {
            holder.setGone(R.id.ll_sqr, true);
            holder.setText(R.id.tv_sqr, item.getSqrs().toString().substring(1, item.getSqrs().toString().length() - 1));
        } else {
            holder.setText(R.id.tv_sqr, "");
            holder.setGone(R.id.ll_sqr, false);
        }

        // A null or empty cbr collapses its row, just as an empty list does above.
        if (item.getCbr() != null && !"".equals(item.getCbr())) {
            holder.setGone(R.id.ll_cbr, true);
            holder.setText(R.id.tv_cbr, item.getCbr());
        } else {
            holder.setText(R.id.tv_cbr, "");
            holder.setGone(R.id.ll_cbr, false);
        }

        // The badge shows when any of the five flags equals 1; for example, isClue 0 and isMessage
        // 1 still shows it.
        if (item.getIsClue() == 1 || item.getIsMessage() == 1 || item.getIsCcck() == 1|| item.getIsSingle() == 1|| item.getIsReward()==1) {
            holder.setGone(R.id.new_msg_notice, true);
        } else {
            holder.setGone(R.id.new_msg_notice, false);
        }
    }

}
