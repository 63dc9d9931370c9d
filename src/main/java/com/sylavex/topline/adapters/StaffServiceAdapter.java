/*
 * Binds each StaffBean to a row through BaseQuickAdapter's convert callback: title, telephone,
 * service time and icon, with the icon registered as a child click target.
 */
package com.sylavex.topline.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.StaffBean;

import java.util.List;

public class StaffServiceAdapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {
    public StaffServiceAdapter(int layoutResId, List<StaffBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean item) {
        // setGone receives true exactly when the service time is non-empty, which in this
        // library's convention keeps the view shown; addOnClickListener routes icon taps to the
        // adapter's item child click listener.
        helper.setText(R.id.tv_staff_service,item.getTitel())
                .setText(R.id.staff_service_name,item.getTitel())
                .setText(R.id.tv_staff_service,item.getTel())
                .setText(R.id.tv_staff_service_time,item.getServerTime())
                .setGone(R.id.tv_staff_service_time,!TextUtils.isEmpty(item.getServerTime()))

                .setImageResource(R.id.iv_staff_service,item.getInconId())
                .addOnClickListener(R.id.iv_staff_service)
        ;

    }
}
