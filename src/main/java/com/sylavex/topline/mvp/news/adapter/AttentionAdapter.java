/*
 * Binds followed-court records to list rows, showing each row's name and time, a new-content
 * marker, and a cancel-follow button that taps report back through the adapter.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionListBean;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<ExecuteAttentionListBean.DataBean.RecordsBean, BaseViewHolder> {

    public AttentionAdapter(int layoutResId, List<ExecuteAttentionListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteAttentionListBean.DataBean.RecordsBean item) {
        // Taps on the cancel button go to the adapter's item-child click callback. Each flag is
        // visible only when its field is exactly "1", so null or any other value hides the view.
        helper.addOnClickListener(R.id.rl_cancel_attention)//取消关注
                .setText(R.id.tv_name, item.getCourtName())
                .setText(R.id.tv_date, item.getTime())
                .setVisible(R.id.iv_news, "1".equals(item.getHasNew()))
                .setVisible(R.id.rl_cancel_attention, "1".equals(item.getIsDel()));
    }
}
