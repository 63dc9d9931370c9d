/*
 * Lists courts by name, each with a check icon showing followed or selected state.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.NewMessageSearchDataBean;

import java.util.List;

public class SelectAttentionCourtAdapter extends BaseQuickAdapter<NewMessageSearchDataBean.DataBean.RecordsBean, BaseViewHolder> {

    public SelectAttentionCourtAdapter(int layoutResId, List<NewMessageSearchDataBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMessageSearchDataBean.DataBean.RecordsBean item) {

        helper.setText(R.id.tvName, item.getCourtName());

        // An isFocus of exactly "1" always shows the grey check, whatever isChecked holds.
        // Otherwise isChecked picks the selected or unselected icon. The match is case-sensitive,
        // and a null isFocus takes the second branch.
        if ("1".equals(item.getIsFocus())) {
            helper.setImageResource(R.id.ivCheck, R.drawable.grey_selected);
        } else {
            helper.setImageResource(R.id.ivCheck, item.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);
        }
    }
}
