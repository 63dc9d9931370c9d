/*
 * Binds the current user's tasks in progress to list rows. The task state decides whether the
 * handling fields and button bar show. The left button appears only when the logged-in user's id
 * equals the task's xzrid. Text fields, read and urge markers and a deadline countdown are then
 * filled, and child click targets are registered for the hosting code. getDays converts the
 * deadline into remaining or overdue days relative to today.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitTransactAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public WaitTransactAdapter(int layoutResId, List<TaskChangeBaen.DataBean.TaskChangeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.TaskChangeData item) {
        LinearLayout tvHandle = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout tvHandleTime = helper.getView(R.id.ll_wait_task_handle_time);
        LinearLayout llBtn = helper.getView(R.id.ll_btn);
        TextView btnLeft = helper.getView(R.id.tv_task_item_left);

        String status = item.getRwzt();
        // States 1 to 3 hide the handling fields and show the buttons, 4 shows everything, and 5
        // shows the handling fields but hides the buttons. A null rwzt throws
        // NullPointerException, and other values keep the previous row's visibility.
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


        // Rows without xzrid always hide the left button; getUserInfo must return user info with a
        // non-null user_id here.
        if (item.getXzrid() != null && ContextApplicationLike.getUserInfo(mContext).user_id.equals(item.getXzrid())){
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        // Read and urge markers show only for counts above zero.
        helper.setVisible(R.id.iv_read, item.getRead()>0);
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
     * Gives today minus the deadline in whole days: a deadline two days ahead yields -2 and 剩余：2天,
     * while one day past yields 1 and 逾期：1天.
     */
    private String getDays(String time) {
        Date date = new Date();// 取时间
        String time2 = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Round-tripping the current time through the pattern truncates it to midnight so only
        // calendar days are compared.
        String data = df.format(date);
        try {
            long starttime = df.parse(data).getTime();
            long endTime = df.parse(time).getTime();
            // Rounding absorbs an hour's drift from whole days, such as across a clock change.
            long day = Math.round((starttime - endTime) / (1000 * 60 * 60 * 24.0));
            time2 = day + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(time2)) {
            // Zero falls on the remaining side, so a deadline of today shows 剩余：0天.
            if (Integer.valueOf(time2) < 1) {
                return "剩余：" + Math.abs(Integer.valueOf(time2)) + "天";
            }
            return "逾期：" + Math.abs(Integer.valueOf(time2)) + "天";
        } else {
            return time2;
        }
    }
}
