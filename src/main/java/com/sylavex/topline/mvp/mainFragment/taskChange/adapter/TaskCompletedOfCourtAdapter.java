/*
 * Fills one row of a finished-task list for the court view. The right-hand button text depends on
 * the logged-in user: "评价" appears only when zhzxapp is "1", the user id equals the task's
 * publisher id, the task is completed ("4") and not yet rated. "查看评价" appears for anyone once a
 * star exists. The status text holds a remaining-days or overdue-days label computed from the
 * deadline. Result rows appear only when a result code is present.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskCompletedOfCourtAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public TaskCompletedOfCourtAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.TaskChangeData item) {
        //评价
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        //已办理
        LinearLayout ll_wait_task_handle = helper.getView(R.id.ll_wait_task_handle);
        //已办理时间
        LinearLayout ll_wait_task_handle_time = helper.getView(R.id.ll_wait_task_handle_time);
        //逾期天数
        TextView tv_wait_overdue_text = helper.getView(R.id.tv_wait_overdue_text);
        // 任务状态(4已完成,5已关闭)
        String rwzt = item.getRwzt();
        // A null status throws NullPointerException in this string switch.
        switch (rwzt) {
            case "4":
                helper.setVisible(R.id.ll_btn, true);
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_ok);
                break;
            case "5":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_close);
                ll_btn.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // All four conditions must hold. zhzxapp and getFbrId must be non-null or equals throws.
        // The star == null test keeps this branch and the next one exclusive.
        if (ContextApplicationLike.getUserInfo(mContext).zhzxapp.equals("1") && item.getFbrId().equals(ContextApplicationLike.getUserInfo(mContext).user_id) && item.getStar() == null && "4".equals(item.getRwzt())) {
            ll_btn.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_item_right, "评价");
        } else if (item.getStar() != null) {
            ll_btn.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_item_right, "查看评价");
        } else {
            ll_btn.setVisibility(View.GONE);
        }
        // Status "4" hides the day-count label; status "5" and any other code show it.
        if (item.getRwzt().equals("4")) {
            tv_wait_overdue_text.setVisibility(View.GONE);
        } else {
            tv_wait_overdue_text.setVisibility(View.VISIBLE);
        }
        helper.setVisible(R.id.iv_read, item.getRead() > 0);
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0 ? true : false);
        // The label is computed only when a deadline exists; getDays gives "" when the deadline
        // cannot be parsed.
        helper.setText(R.id.tv_anhao_wait_assign, item.getAh())//案号
                .setText(R.id.tv_wait_measure_text, item.getZxcs())//执行措施
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())//任务
                .setText(R.id.tv_wait_overdue_text, item.getWcqxToChar() != null ? getDays(item.getWcqxToChar()) : "")//逾期天数
                .setText(R.id.tv_wait_end_term_text, item.getWcqxToChar())//完成期限限时间
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())//承办人
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsjToChar())//发布时间
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())//发布人
                .addOnClickListener(R.id.rl_remind) //催办
                .addOnClickListener(R.id.rl_task)//查看
                .addOnClickListener(R.id.tv_task_item_right);//查看评价
        //办理结果
        if (item.getBljg() == null || "".equals(item.getBljg())) {
            ll_wait_task_handle.setVisibility(View.GONE);
            ll_wait_task_handle_time.setVisibility(View.GONE);
        } else {
            ll_wait_task_handle.setVisibility(View.VISIBLE);
            ll_wait_task_handle_time.setVisibility(View.VISIBLE);
            // Result "1" reads as success; any other non-empty code reads as failure.
            helper.setText(R.id.tv_wait_task_handle_result_text, item.getBljg().equals("1") ? "办理成功" : "办理不成功")//已办理状态
                    .setText(R.id.tv_wait_task_handle_time_text, item.getBlsj());//已办理时间
        }
    }


    /**
     * Subtracts the deadline from today, both truncated to the day by the yyyy-MM-dd pattern. A
     * deadline two days past gives 2, "逾期：2天". A deadline five days ahead gives -5, "剩余：5天". Today
     * gives 0, which is shown as remaining.
     */
    private String getDays(String str) {
        String days = "";
        Date date = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = sd.format(date);

        try {
            // Dividing by 86400000.0 keeps fractional days, so a 23- or 25-hour day across a clock
            // change still rounds to one.
            days = "" + Math.round((sd.parse(endTime).getTime() - sd.parse(str).getTime()) / (24 * 60 * 60 * 1000.0));
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(days)) {
            // The rounded count is parsed back to an int; values below 1 mean the deadline has not
            // passed.
            if (Integer.valueOf(days) < 1) {
                days = "剩余：" + Math.abs(Integer.valueOf(days)) + "天";
            } else {
                days = "逾期：" + Math.abs(Integer.valueOf(days)) + "天";
            }
        }
        return days;
    }
}
