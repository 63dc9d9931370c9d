/*
 * Binds each filter label string into tv_years of its row; the adapter adds no click handling of
 * its own.
 */
package com.sylavex.topline.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

/**
 * 筛选弹窗里的一行（全部/办理中/已办理…）。
 */
public class CaseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CaseTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_years, item);
    }
}
