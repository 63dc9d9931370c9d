/*
 * Binds the tasks a user has launched to list rows. The task state code rwzt selects the state
 * icon and which button bar and result sections are visible. The star count chooses the rating
 * button's label, and a set of text fields is filled, including a remaining or overdue day count
 * from getDays. Child views are registered as child-click targets, so taps reach the owning
 * screen's item-child-click listener instead of being handled here.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LaunchedUserAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> {

    public LaunchedUserAdapter(int layoutResId, @Nullable List<TaskChangeBaen.DataBean.TaskChangeData> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.TaskChangeData item) {

        LinearLayout ll_btn_left_right=helper.getView(R.id.ll_btn_left_right);
        LinearLayout ll_btn1=helper.getView(R.id.ll_btn1);
        LinearLayout ll_wait_task_handle=helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_wait_task_handle_time=helper.getView(R.id.ll_wait_task_handle_time);
        TextView tv_task_item_right1=helper.getView(R.id.tv_task_item_right1);

        // A null or zero star count labels the button "评价"; any positive count switches it to
        // "查看评价".
        if (item.getStar()!=null&&item.getStar()>0){
            tv_task_item_right1.setText("查看评价");
        }else {
            tv_task_item_right1.setText("评价");
        }

        // This is a switch on a String, so a null rwzt throws NullPointerException. A code other
        // than "1" to "5" changes neither the icon nor any section visibility.
        switch (item.getRwzt()){
            case "1":
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_fenpai);//分派
                // States "1", "2" and "3" show the left/right button pair and hide the single
                // button and both result sections; they differ only in the icon.
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                break;
            case "2":
                //退回
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_back);
                break;
            case "3":
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_banli);//办理中
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                break;
            case "4":
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_ok);//办结
                //办理结果

                ll_btn_left_right.setVisibility(View.GONE);
                // State "4" swaps the button pair for the single button and shows the handling
                // result and handling time.
                ll_btn1.setVisibility(View.VISIBLE);
                ll_wait_task_handle.setVisibility(View.VISIBLE);
                ll_wait_task_handle_time.setVisibility(View.VISIBLE);

                break;
            case "5":
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_close);//关闭
                //办理结果
                ll_btn_left_right.setVisibility(View.GONE);
                // State "5" shows the result sections like state "4" but hides every button, so a
                // closed task offers no action.
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.VISIBLE);
                ll_wait_task_handle_time.setVisibility(View.VISIBLE);
                break;
        }
        //判断是否查看
        helper.setVisible(R.id.iv_read,item.getRead()>0);
        //是否提醒
        helper.setVisible(R.id.rl_remind,item.getUrge()>0?true:false);
        // Overdue text is computed only when bljg is "0" and wcqxToChar is present, otherwise it
        // is empty. Any bljg other than "1", including null, shows as unsuccessful.
        helper.setText(R.id.tv_anhao_wait_assign,item.getAh())
                .setText(R.id.tv_wait_measure_text,item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text,item.getRwms())
                .setText(R.id.tv_wait_overdue_text, (item.getBljg()!=null&&item.getBljg().equals("0")&&item.getWcqxToChar()!=null)? getDays(item.getWcqxToChar()):"")
                .setText(R.id.tv_wait_end_term_text,item.getWcqxToChar())
                .setText(R.id.tv_wait_task_cbr_text,item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text,item.getFbsjToChar())
                .setText(R.id.tv_wait_task_publisher_text,item.getFbrxm())
                .setText(R.id.tv_wait_task_handle_result_text,(item.getBljg()!=null&&item.getBljg().equals("1"))?"办理成功":"办理不成功")
                .setText(R.id.tv_wait_task_handle_time_text,item.getBlsj())

                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_task)


                .addOnClickListener(R.id.tv_task_item_right1)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right);

    }

    /**
     * 相差天数
     */
    private String getDays(String differentTime){
        // Stays empty if parsing fails, which makes the method return "".
        String timeGap = "";
        Date date = new Date();//当前日期
        // Today is formatted and re-parsed with the same day-only pattern, which drops the time of
        // day, so both values are midnights and the difference is whole days.
        // DateFormat.parse(String) may stop before the end of the text, so a deadline with a
        // trailing time part still parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = sdf.format(date);
        long diff;
        try {
            Date s = sdf.parse(nowTime);
            Date e =  sdf.parse(differentTime);
            // The difference is positive when the deadline is in the past. For example, a deadline
            // three days ago gives 259,200,000 ms, which gives "3".
            diff = s.getTime() - e.getTime();
            // Milliseconds divided by 86,400,000 and rounded, so a daylight-saving change between
            // the two midnights does not cut a day.
            timeGap =  Math.round(diff / (1000 * 60 * 60 * 24.0))+"";
        } catch (ParseException e1) {
            // On a bad deadline string only the stack trace is printed; the overdue field ends up
            // blank.
            e1.printStackTrace();
        }
        if (!TextUtils.isEmpty(timeGap)){
            // Below 1 counts as remaining, so a deadline of today gives "剩余：0天" and one two days
            // ahead gives -2, shown as "剩余：2天". A gap of 1 or more, such as 3, gives "逾期：3天".
            if (Integer.valueOf(timeGap)<1){
                return  "剩余：" + Math.abs(Integer.valueOf(timeGap)) + "天";
            }else {
                return "逾期：" + Math.abs(Integer.valueOf(timeGap)) + "天";
            }
        }
        return timeGap;
    }
}
