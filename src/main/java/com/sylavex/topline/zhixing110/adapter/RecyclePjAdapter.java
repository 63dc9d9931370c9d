/*
 * Adapter for Recycle_pjBean items that inflates each row from the given layout but binds nothing
 * to it, since convert leaves every row as inflated.
 */
package com.sylavex.topline.zhixing110.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.zhixing110.bean.Recycle_pjBean;

import java.util.List;

public class RecyclePjAdapter extends BaseQuickAdapter<Recycle_pjBean, BaseViewHolder> {
    public RecyclePjAdapter(int layoutResId, List<Recycle_pjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recycle_pjBean item) {
    }
}
