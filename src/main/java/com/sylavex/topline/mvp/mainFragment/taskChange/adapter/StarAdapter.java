/*
 * Inflates one row per String item, but convert sets nothing, so every row shows its layout
 * exactly as inflated.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StarAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
