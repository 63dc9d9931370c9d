/*
 * Binds each ApportionBean.DataBean to a list row showing the name and two counts, labelled 主办
 * (lead) and 协办 (assisting) case totals, each followed by 件.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ApportionBean;

import java.util.List;

public class ApportionApapter extends BaseQuickAdapter<ApportionBean.DataBean,BaseViewHolder> {
    public ApportionApapter(int layoutResId, List<ApportionBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApportionBean.DataBean item) {
        helper.setText(R.id.tv_sponsor_name,item.getName());
        // Counts are concatenated as they are, so a count of 3 renders as 主办：3件.
        helper.setText(R.id.tv_sponsor_case,"主办："+item.getZhubancount()+"件");
        helper.setText(R.id.tv_assiant_case,"协办："+item.getXiebancount()+"件");

    }
}
