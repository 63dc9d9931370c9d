/*
 * Binds forensic record entries to list rows, showing creation time, creator name and measure
 * name. The rows register no click targets, so tap handling is left to the owner's row-level
 * listeners.
 */
package com.sylavex.topline.mvp.reception.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.MapRecordBean;

import java.util.List;

public class MapRecordAdapter extends BaseQuickAdapter<MapRecordBean.DataBean.ForensicRecordListBean, BaseViewHolder> {

    public MapRecordAdapter(int layoutResId, List<MapRecordBean.DataBean.ForensicRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRecordBean.DataBean.ForensicRecordListBean item) {
        helper.setText(R.id.tv_time_map, item.getCreateTime())
                .setText(R.id.tv_name_map, item.getCreatorName())
                .setText(R.id.tv_measure_map, item.getMeasureName());
    }
}
