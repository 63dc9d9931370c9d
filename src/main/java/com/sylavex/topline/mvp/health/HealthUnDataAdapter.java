/*
 * Binds each row of the unusual-health list by writing name, office name, province and unusual
 * reason into the row's text views. The reason view is registered as a clickable child, so taps on
 * it reach the child-click listener the owning screen sets on this adapter.
 */
package com.sylavex.topline.mvp.health;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.HeathUnusualListBean;

import java.util.List;

/**
 * 健康异常人员列表适配器
 */
public class HealthUnDataAdapter extends BaseQuickAdapter<HeathUnusualListBean.DataBean, BaseViewHolder> {
    /**
     * The caller passes the row layout, which must contain all four ids used in convert.
     */
    public HealthUnDataAdapter(int layoutResId, List<HeathUnusualListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HeathUnusualListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_fy, item.getOfficeName())
                .setText(R.id.tv_shengfen, item.getProvince())
                .setText(R.id.tv_reason, item.getUnusual())
                .addOnClickListener(R.id.tv_reason);
    }
}
