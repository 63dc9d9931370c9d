/*
 * Hands a list of strings and a row layout id to BaseQuickAdapter, which inflates one row per
 * string and calls convert for each.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraditionAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public TraditionAdapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
