/*
 * Binds each confirmed-list entry to one row of the layout passed in, writing the entry's name,
 * office name and province into three text views of that row, as plain text with no formatting or
 * click handling.
 */
package com.sylavex.topline.mvp.health;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.HealthConfirmedListBean;

import java.util.List;

public class HealthDataAdapter extends BaseQuickAdapter<HealthConfirmedListBean.DataBean, BaseViewHolder> {
    public HealthDataAdapter(int layoutResId, List<HealthConfirmedListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthConfirmedListBean.DataBean item){
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_fy,item.getOfficeName())
                .setText(R.id.tv_shengfen,item.getProvince());
    }
}
