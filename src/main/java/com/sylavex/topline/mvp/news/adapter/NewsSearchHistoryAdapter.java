/*
 * Binds search history entries to rows with their text, a delete icon whose clicks reach the
 * adapter's child click listener, and a separator view.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.NewsHistoryBean;

import java.util.List;

public class NewsSearchHistoryAdapter extends BaseQuickAdapter<NewsHistoryBean, BaseViewHolder> {

    public NewsSearchHistoryAdapter(int layoutResId, List<NewsHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsHistoryBean item) {
        helper.setText(R.id.tv_search_news, item.getNewsSearchText())
                .addOnClickListener(R.id.iv_delete_news);

        // The separator shows on even positions and hides on odd ones. The delete icon follows
        // each item's isShow flag.
        helper.setVisible(R.id.view, helper.getAdapterPosition() % 2 != 1);
        helper.setVisible(R.id.iv_delete_news, item.isShow());
    }
}
