/*
 * Shows a list of plain region-name strings, writing each one into tv_addtress; the adapter keeps
 * no other state of its own.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

/**
 * 切换地区：可选省份/城市，一行一个名称。
 */
public class SelecteAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelecteAddressAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_addtress, item);
    }
}
