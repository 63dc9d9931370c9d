/*
 * Shows at most eight search history entries. Each row has its text, a delete icon whose clicks
 * reach the adapter's child click listener, and a separator.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.NewsHistoryBean;

import java.util.List;

public class NewsRegulationSearchHistoryAdapter extends BaseQuickAdapter<NewsHistoryBean, BaseViewHolder> {
    public NewsRegulationSearchHistoryAdapter(int layoutResId, List<NewsHistoryBean> data) {
        super(layoutResId, data);
    }


    @Override
    public int getItemCount() {
        // With 10 entries, only the first 8 rows are created.
        return super.getItemCount() >= 8 ? 8 : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsHistoryBean item) {
        helper.setText(R.id.tv_search_news, item.getNewsSearchText())
                .addOnClickListener(R.id.iv_delete_news);

        // The separator shows at even positions and hides at odd ones; position 3 leaves remainder
        // 1, so it hides.
        helper.setVisible(R.id.view, helper.getAdapterPosition() % 2 != 1);
        helper.setVisible(R.id.iv_delete_news, item.isShow());
    }
}
