/*
 * Binds task history entries to timeline rows showing time, handler, state and elapsed days, and
 * marks the last row as the timeline end. The end is found by comparing the row position with the
 * size of a separate list passed to setList, not the adapter's own data. setList must therefore
 * receive the same entries for the end marker to land on the final row.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessAdapter extends BaseQuickAdapter<EntrustDetailsBean.EntrustDetails.HistoryListBean, BaseViewHolder> {
    /**
     * Starts empty, so before setList the size minus one is -1 and no row gets the end marker.
     */
    List<EntrustDetailsBean.EntrustDetails.HistoryListBean> list = new ArrayList<>();
    public TaskProcessAdapter(int layoutResId, List<EntrustDetailsBean.EntrustDetails.HistoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustDetailsBean.EntrustDetails.HistoryListBean item) {
        TextView tv_remind_name = helper.getView(R.id.tv_remind_name);
        helper.setText(R.id.tv_remind_time, item.getCreateTime()).setText(R.id.tv_task_process_hadler, item.getClrName()).
                setText(R.id.tv_hadle_state, item.getHandName());
        // The creation entry hides the elapsed-time label; getHandName must not be null here.
        if(item.getHandName().equals("委托创建")){
            tv_remind_name.setVisibility(View.GONE);
        }else{
            helper.setText(R.id.tv_remind_name,
                    item.getUseTime()==null?"无":"用时" + item.getUseTime() +"天");
            tv_remind_name.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == list.size() - 1){
            helper.setVisible(R.id.dash, false);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_start);
        }else {
            helper.setVisible(R.id.dash, true);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_not_start);

        }
    }

    public void setList(List<EntrustDetailsBean.EntrustDetails.HistoryListBean> list) {
        this.list = list;
    }
}
