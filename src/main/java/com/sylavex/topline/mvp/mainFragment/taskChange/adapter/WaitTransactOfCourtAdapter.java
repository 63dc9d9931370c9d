/*
 * Binds court tasks in progress to list rows. The task state controls the handling fields and
 * button bar. The read marker is always hidden and the urge marker follows the urge count. Text
 * fields and a deadline countdown are filled, and child click targets are registered for the
 * hosting code. getDays turns the deadline into remaining or overdue days relative to today.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitTransactOfCourtAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public WaitTransactOfCourtAdapter(int layoutResId, List<TaskChangeBaen.DataBean.TaskChangeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.TaskChangeData item) {
        LinearLayout tvHandle = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout tvHandleTime = helper.getView(R.id.ll_wait_task_handle_time);
        LinearLayout llBtn = helper.getView(R.id.ll_btn);

        String status = item.getRwzt();
        // States 1 to 3 hide the handling fields and show the buttons, 4 shows both, and 5 shows
        // the handling fields without buttons. rwzt must not be null, and other values keep what
        // the recycled holder showed before.
        switch (status){
            case "1"://待开始
                tvHandle.setVisibility(View.GONE);
                tvHandleTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                break;
            case "2"://挂起
                tvHandle.setVisibility(View.GONE);
                tvHandleTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                break;
            case "3"://待核定
                tvHandle.setVisibility(View.GONE);
                tvHandleTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                break;
            case "4"://已完成
                tvHandle.setVisibility(View.VISIBLE);
                tvHandleTime.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                break;
            case "5"://进行中
                tvHandle.setVisibility(View.VISIBLE);
                tvHandleTime.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.GONE);
                break;
        }

        // The read marker is hidden for every row whatever the item's read count.
        helper.setVisible(R.id.iv_read,false);
        // The urge marker shows only when the urge count is above zero.
        helper.setVisible(R.id.rl_remind, item.getUrge()>0);

        helper.setText(R.id.tv_anhao_wait_assign,
                item.getAh())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getWcqxToChar()!=null?getDays(item.getWcqxToChar()):"")
                .setText(R.id.tv_wait_end_term_text, item.getWcqxToChar())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsjToChar())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right);
    }
    /**
     * Counts whole days from the deadline to today: a deadline four days ahead gives -4 and 剩余：4天,
     * and three days past gives 3 and 逾期：3天.
     */
    private String getDays(String time) {
        Date date = new Date();// 取时间
        String time2 = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and reparsing the current time sets it to midnight, so only calendar dates
        // are compared.
        String data = df.format(date);
        try {
            long starttime = df.parse(data).getTime();
            long endTime = df.parse(time).getTime();
            // Rounding keeps spans that are an hour off whole days, as across a clock change,
            // counted as whole days.
            long day = Math.round((starttime - endTime) / (1000 * 60 * 60 * 24.0));
            time2 = day + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(time2)) {
            // Zero or less counts as remaining, so a deadline of today shows 剩余：0天.
            if (Integer.valueOf(time2) < 1) {
                return "剩余：" + Math.abs(Integer.valueOf(time2)) + "天";
            }
            return "逾期：" + Math.abs(Integer.valueOf(time2)) + "天";
        } else {
            return time2;
        }
    }
}
