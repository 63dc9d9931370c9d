/*
 * Binds each applicant row by showing the name, drawing the checkbox from the bean's isChecked
 * flag and filling the phone field. It also registers the checkbox and the edit icon as child
 * clicks, so the hosting activity can toggle selection or edit the number.
 */
package com.sylavex.topline.mvp.msgpush;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.List;

public class MessAgeApplicantAdapter extends BaseQuickAdapter<GetRespondentDetailBean, BaseViewHolder> {

    public boolean canCheckedable = false;

    public MessAgeApplicantAdapter(int layoutResId, List<GetRespondentDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRespondentDetailBean item) {
        helper.setText(R.id.applicant_name,item.xingming);
        helper.setImageResource(R.id.cb_applicant,item.isChecked?R.drawable.check_box_selected:R.drawable.check_box_normal);
        // An empty or null number is set to an empty string explicitly, so a recycled row never
        // keeps the previous applicant's number.
        if (TextUtils.isEmpty(item.shoujihaoma)){
            helper.setText(R.id.et_applicant_number,"");
        }else {
            helper.setText(R.id.et_applicant_number,item.shoujihaoma);
        }
        helper.addOnClickListener(R.id.cb_applicant);
        helper.addOnClickListener(R.id.iv_modify);
    }
}
