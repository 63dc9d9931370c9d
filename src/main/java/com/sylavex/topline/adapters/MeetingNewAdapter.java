/*
 * Binds in-progress meetings for a BaseQuickAdapter list. convert fills each row's fixed text
 * fields and three name lists joined with 、, and registers child view ids. Taps on the
 * consultation button, share icon and expand controls then reach whatever item-child click
 * listener the adapter's owner sets.
 */
package com.sylavex.topline.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.utils.ExpandTextView;

import java.util.List;

public class MeetingNewAdapter extends BaseQuickAdapter<ConsultationAppointmentBean, BaseViewHolder> {

    public MeetingNewAdapter(int layoutResId, List<ConsultationAppointmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationAppointmentBean bean) {
        // Every row shows the fixed status 正在进行中. addOnClickListener only registers the ids; the
        // handling happens in the owner's item-child click listener.
        helper.setText(R.id.expert_time, "正在进行中")
                .setText(R.id.tv_serveral, bean.conferencename)
                .setText(R.id.tv_content, bean.content)
                .setText(R.id.tv_applicant, bean.creatorname)
                .setText(R.id.tv_date, bean.starttime)
                .setText(R.id.tv_finish_time, bean.endtime)
                .addOnClickListener(R.id.expert_consultation)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_expand)
                .addOnClickListener(R.id.iv_expand);

        StringBuilder sb = new StringBuilder();
        String zcrs = "";
        // Joins inviteduserList with 、 and drops the trailing separator; [A, B] gives A、B. A null
        // or empty list leaves an empty string, which is shown as 无.
        if(bean.inviteduserList != null){
            int len = bean.inviteduserList.size();
            for (int i = 0; i < len; i++) {
                sb.append(bean.inviteduserList.get(i) + "、");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            zcrs = sb.toString();
        }
        ((ExpandTextView)helper.getView(R.id.tv_judger)).setText(TextUtils.isEmpty(zcrs)?"无":zcrs);
        StringBuilder sb3 = new StringBuilder();
        String yycs = "";
        // Same join for chryycsList; an empty result is shown as 无.
        if(bean.chryycsList != null){
            int len = bean.chryycsList.size();
            for (int i = 0; i < len; i++) {
                sb3.append(bean.chryycsList.get(i) + "、");
            }
            if (sb3.length() > 0) {
                sb3.deleteCharAt(sb3.length() - 1);
            }
            yycs = sb3.toString();
        }
        ((ExpandTextView)helper.getView(R.id.tv_chryycs)).setText(TextUtils.isEmpty(yycs)?"无":yycs);
        StringBuilder sb2 = new StringBuilder();
        String wcrs = "";
        // Same join for chrywcsList; an empty result is shown as 无.
        if(bean.chrywcsList != null){
            int len = bean.chrywcsList.size();
            for (int i = 0; i < len; i++) {
                sb2.append(bean.chrywcsList.get(i) + "、");
            }
            if (sb2.length() > 0) {
                sb2.deleteCharAt(sb2.length() - 1);
            }
            wcrs = sb2.toString();
        }
        ((ExpandTextView)helper.getView(R.id.tv_chrywcs)).setText(TextUtils.isEmpty(wcrs)?"无":wcrs);
    }


}
