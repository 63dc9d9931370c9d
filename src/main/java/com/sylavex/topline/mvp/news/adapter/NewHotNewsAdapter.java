/*
 * Fills each hot-list row with a rank, title and read count, and colours the rank so the top three
 * stand out.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.HotBean;

import java.util.List;

/**
 * 热榜：名次、标题、阅读数，前三名用醒目颜色。
 */
public class NewHotNewsAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {

    public NewHotNewsAdapter(int layoutResId, List<HotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        // Gives a 1-based rank that skips header rows. With one header, the first data row is at
        // adapter position 1, so its rank is 1 - 1 + 1 = 1.
        int rank = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_number, rank + "")
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_read_count, item.getReadCount());
        // Ranks 1–3 get news_hots and the rest get text_grey. The colour is set on every bind
        // because recycled rows keep their previous colour.
        helper.setTextColor(R.id.tv_number, helper.itemView.getResources().getColor(rank <= 3 ? R.color.news_hots : R.color.text_grey));
    }
}
