/*
 * Fills one row per prefecture entry. isReport 0 sets one pair of status and action labels with
 * the status in grey; any other value sets the other pair with the status in a different colour.
 * The city name always goes into tv_court.
 */
package com.sylavex.topline.mvp.health;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.update.AppUtils;

import java.util.List;

public class HealthReportAdapter extends BaseQuickAdapter<GetPrefectureInfoBean.DataBean, BaseViewHolder> {


    public HealthReportAdapter(int layoutResId, List<GetPrefectureInfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPrefectureInfoBean.DataBean item) {
        int isReport = item.getIsReport();
        if (isReport == 0){
            helper.setText(R.id.tv_status,"未填报");
            helper.setText(R.id.tv_detail,"代填");
            helper.setTextColor(R.id.tv_status, AppUtils.getColor(R.color.text_grey));
        }else {
            helper.setText(R.id.tv_status,"已填写");
            helper.setText(R.id.tv_detail,"详情");
            helper.setTextColor(R.id.tv_status,AppUtils.getColor(R.color.contact_user_corlor));
        }
        // Registering tv_detail as a child click target sends its taps to the adapter's item child
        // click listener rather than to the row click.
        helper.setText(R.id.tv_court,item.getCityName())
                .addOnClickListener(R.id.tv_detail);
    }
}
