/*
 * Binds tasks awaiting assignment to list rows with a state icon, read and urge markers, the
 * task's text fields and a deadline countdown. It also registers child click targets that the
 * hosting code receives through the library's child-click callback. getDays turns the deadline
 * string into remaining or overdue days counted from today.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitAssignAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public WaitAssignAdapter(int layoutResId, List<TaskChangeBaen.DataBean.TaskChangeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.TaskChangeData item) {
        String status = item.getRwzt();
        // rwzt must not be null, because switching on a null string throws NullPointerException;
        // values other than 1 and 2 leave the icon from the row last bound to this holder.
        switch (status){
            case "1"://待分配
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_fenpai);
                break;
            case "2"://退回
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_back);
                break;
        }
        // Each marker shows only when its count is above zero.
        helper.setVisible(R.id.iv_read, item.getRead()>0)
                .setVisible(R.id.rl_remind, item.getUrge()>0);

        helper.setText(R.id.tv_anhao_wait_assign,
                item.getAh())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getWcqxToChar()!=null?getDays(item.getWcqxToChar()):"")
                .setText(R.id.tv_wait_end_term_text, item.getWcqxToChar())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsjToChar())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right);
    }
    /**
     * Returns today minus the deadline in whole days, as text: a deadline three days ahead gives
     * -3 and 剩余：3天, today gives 0 and 剩余：0天, and two days past gives 2 and 逾期：2天.
     */
    private String getDays(String time) {
        Date date = new Date();// 取时间
        String time2 = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting now and parsing it back drops the time of day, so both ends are midnight in
        // the default time zone.
        String data = df.format(date);
        try {
            long starttime = df.parse(data).getTime();
            long endTime = df.parse(time).getTime();
            // Rounding keeps a span that is an hour off whole days, as across a clock change,
            // counted as whole days.
            long day = Math.round((starttime - endTime) / (1000 * 60 * 60 * 24.0));
            time2 = day + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(time2)) {
            if (Integer.valueOf(time2) < 1) {
                return "剩余：" + Math.abs(Integer.valueOf(time2)) + "天";
            }
            return "逾期：" + Math.abs(Integer.valueOf(time2)) + "天";
        } else {
            return time2;
        }
    }
}
