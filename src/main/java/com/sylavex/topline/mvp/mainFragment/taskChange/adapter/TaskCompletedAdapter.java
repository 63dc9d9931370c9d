/*
 * Fills one row of a finished-task list from a task record. The status code picks the state icon,
 * and the evaluation button is finally shown only when the record has a star value. Text fields
 * come straight from the record, and a handling-result block appears only when a result code
 * exists. Click ids for remind, row and the right-hand button are registered with the adapter so
 * the owning screen's child click listener receives them. A helper turns a yyyy-MM-dd date into a
 * remaining-days or overdue-days label.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskCompletedAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public TaskCompletedAdapter(int layoutResId, List data) {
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
        // The status must not be null: both the string switch and the later equals call throw
        // NullPointerException on null.
        String rwzt = item.getRwzt();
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
        // This check runs after the status switch, so for every status it decides the final
        // visibility of the evaluation button.
        if (item.getStar() != null) {
            ll_btn.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
        }
        // Completed tasks ("4") hide the status text; every other status shows it, filled from
        // getWczt below.
        if (item.getRwzt().equals("4")) {
            tv_wait_overdue_text.setVisibility(View.GONE);
        } else {
            tv_wait_overdue_text.setVisibility(View.VISIBLE);

        }
        // Counts above zero show the read mark and the remind button; zero or negative hides them.
        helper.setVisible(R.id.iv_read, item.getRead() > 0);
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0 ? true : false);
        // addOnClickListener only registers view ids; clicks are delivered with this row's
        // position to the child click listener set on the adapter.
        helper.setText(R.id.tv_anhao_wait_assign, item.getAh())//案号
                .setText(R.id.tv_wait_measure_text, item.getZxcs())//执行措施
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())//任务
                .setText(R.id.tv_wait_overdue_text, item.getWczt())//完成状态
                .setText(R.id.tv_wait_end_term_text, item.getWcqxToChar())//完成期限限时间
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())//承办人
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsjToChar())//发布时间
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())//发布人
                .setText(R.id.tv_is_complete, item.getWczt())//是否完成
                .addOnClickListener(R.id.rl_remind) //催办
                .addOnClickListener(R.id.rl_task)//查看
                .addOnClickListener(R.id.tv_task_item_right);//评价,查看评价
        //办理结果
        if (item.getBljg() == null || "".equals(item.getBljg())) {
            // A null or empty result hides both handling rows. Result "1" shows success; any other
            // non-empty code shows failure.
            ll_wait_task_handle.setVisibility(View.GONE);
            ll_wait_task_handle_time.setVisibility(View.GONE);
        } else {
            ll_wait_task_handle.setVisibility(View.VISIBLE);
            ll_wait_task_handle_time.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_wait_task_handle_result_text, item.getBljg().equals("1") ? "办理成功" : "办理不成功")//已办理状态
                    .setText(R.id.tv_wait_task_handle_time_text, item.getBlsj());//已办理时间

        }

    }


    /**
     * Counts days from str to today, both parsed as yyyy-MM-dd so times of day drop out, and
     * rounds to absorb daylight-saving hour shifts. A deadline three days ahead gives -3 and
     * "剩余：3天", one two days past gives 2 and "逾期：2天", and today gives 0, which counts as
     * remaining.
     */
    private String getDays(String str) {
        String days = "";
        Date date = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = sd.format(date);

        try {
            days = Math.round((sd.parse(endTime).getTime() - sd.parse(str).getTime()) / (24 * 60 * 60 * 1000.0)) + "";
        } catch (Exception e) {

            // A null or unparseable str leaves days empty, so the method returns "".
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(days)) {
            if (Integer.valueOf(days) < 1) {
                days = "剩余：" + Math.abs(Integer.valueOf(days)) + "天";
            } else {
                days = "逾期：" + Math.abs(Integer.valueOf(days)) + "天";
            }
        }
        return days;
    }
}
