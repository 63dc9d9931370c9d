/*
 * Binds followed-court entries to rows with the court name, a new-content marker and a "see more"
 * button, whose taps go to the adapter's item-child click callback.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionRownumListBean;

import java.util.List;

public class AttentionNewsAdapter extends BaseQuickAdapter<ExecuteAttentionRownumListBean.DataBean, BaseViewHolder> {

    public AttentionNewsAdapter(int layoutResId, List<ExecuteAttentionRownumListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteAttentionRownumListBean.DataBean item) {
        // The marker shows only when hasNew is exactly "1", so null hides it; isShowMore alone
        // decides whether the more button appears.
        helper.addOnClickListener(R.id.rl_more_attention)//查看更多关注
                .setText(R.id.tv_name, item.getCourtName())
                .setVisible(R.id.iv_news, "1".equals(item.getHasNew()))
                .setVisible(R.id.rl_more_attention, item.isShowMore());
    }
}
