/*
 * Renders a task's process steps as a vertical timeline, one RwlcBean per row, showing time,
 * handler, step name and a day count. The last row is found by comparing the holder's adapter
 * position with the size of a separate list given through setList. The caller should therefore
 * pass the list shown as data before rows bind.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessforTaskAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.RwlcBean, BaseViewHolder> {
    /**
     * Starts empty, and then size()-1 is -1, so no row gets the end styling.
     */
    List<TaskDetailsBean.TaskDetails.RwlcBean> list = new ArrayList<>();

    public TaskProcessforTaskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskDetails.RwlcBean item) {

        TextView textView = (TextView) helper.getView(R.id.tv_remind_name);
        helper.setText(R.id.tv_remind_time, item.getClsjToChar())
                .setText(R.id.tv_task_process_hadler, item.getClrxm())
                .setText(R.id.tv_hadle_state, item.getRwmc());

        // The 任务创建 step shows no duration, while every other step shows 用时N天, with a null ys shown
        // as 用时0天. rwmc must not be null.
        if (item.getRwmc().equals("任务创建")) {
            textView.setVisibility(View.GONE);
        } else {
            if (item.getYs() != null) {
                helper.setText(R.id.tv_remind_name, "用时" + item.getYs() + "天");
            }else{
                helper.setText(R.id.tv_remind_name,"用时0天");
            }
            textView.setVisibility(View.VISIBLE);
        }

        // The final row drops the dashed connector and uses ic_event_start. Other rows keep the
        // dash and ic_event_not_start.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.setVisible(R.id.dash, false);
            helper.setImageResource(R.id.iv_flag1,R.drawable.ic_event_start);
        } else {
            helper.setVisible(R.id.dash, true);
            helper.setImageResource(R.id.iv_flag1,R.drawable.ic_event_not_start);
        }


    }

    public void setList(List<TaskDetailsBean.TaskDetails.RwlcBean> list) {
        this.list = list;
    }
}
