/*
 * Shows one row per sponsor entry, with the name and two case counts.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.SponsorBean;

import java.util.List;

public class SponsorAdapter extends BaseQuickAdapter<SponsorBean.DataBean, BaseViewHolder> {

    public SponsorAdapter(int layoutResId, List<SponsorBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorBean.DataBean item) {
        helper.setText(R.id.tv_sponsor_name, item.getName());
        // Counts are joined into labels as they are, so primary 3 and assist 0 show "主办：3件" and
        // "协办：0件".
        helper.setText(R.id.tv_sponsor_case, "主办："+item.getPrimary()+"件");
        helper.setText(R.id.tv_assiant_case, "协办："+item.getAssist()+"件");
    }

}
