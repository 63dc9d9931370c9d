/*
 * Shows each GetSqrListData.DataBean as a row with two text values and a check icon picked from
 * the item's selected flag.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.GetSqrListData;

import java.util.List;

public class InterViewPersonRecycleAdapter extends BaseQuickAdapter<GetSqrListData.DataBean, BaseViewHolder> {

    public InterViewPersonRecycleAdapter(int layoutResId, List<GetSqrListData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSqrListData.DataBean item) {
        // The icon is recomputed on every bind, so a row redrawn after isSelected changes shows
        // checked_press when true and checked_normal when false.
        helper.setText(R.id.tv_fldw, item.getDangshirenfalvdiweiTxt())
                .setText(R.id.et_xingming, item.getMingcheng())
                .setImageResource(R.id.is_checked, item.isSelected() ? R.drawable.checked_press : R.drawable.checked_normal);

    }
}
