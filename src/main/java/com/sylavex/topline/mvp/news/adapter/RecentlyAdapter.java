/*
 * Shows a list of plain strings, one per row. Each string is written unchanged into a single text
 * view.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class RecentlyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecentlyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_addtress, item);
    }
}
