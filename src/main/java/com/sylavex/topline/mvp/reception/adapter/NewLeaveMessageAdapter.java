/*
 * Binds each leave-message entry as a card and nests a NewLeaveMessageHistoryAdapter list beneath
 * it. The card header shows the first record of either the full history or the current records,
 * chosen by the item's show flag. When collapsed, the nested list holds only the last record; when
 * expanded, it holds every history record. Taps on the expand/collapse label go through the base
 * adapter's child-click listener, so the host can toggle the flag and refresh the row.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.mvp.reception.bean.LeaveMessageNewBean;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewLeaveMessageAdapter extends BaseQuickAdapter<LeaveMessageNewBean, BaseViewHolder> {

    Context mContent;

    public NewLeaveMessageAdapter(Context mContent, int layoutResId, @Nullable List<LeaveMessageNewBean> data) {
        super(layoutResId, data);
        this.mContent = mContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageNewBean item) {
        List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordsBeans = new ArrayList<>();
        List<ExecuteLeaveMessageBean.DataBean.RecordsBean> mList = new ArrayList<>();
        // Expanded items read getRecordsHistory and collapsed ones read getRecords. Either list
        // must hold at least one record, since index 0 fills the header below.
        if (item.isShow()) {
            recordsBeans = item.getRecordsHistory();
        } else {
            recordsBeans = item.getRecords();
        }

        // The label reads "collapse history" when expanded and "view history" when collapsed.
        helper.setText(R.id.tv_history_list_close, item.isShow() ? "收起历史记录" : "查看历史记录");
        helper.setText(R.id.tv_time, recordsBeans.get(0).getTs())
                .setText(R.id.tv_content, recordsBeans.get(0).getContent())
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(recordsBeans.get(0).getCreator()));

        MaxHeightRecyclerView rcv_history = helper.getView(R.id.rcv_history);
        rcv_history.setLayoutManager(new LinearLayoutManager(mContent));

        // setGone(id, true) makes the view visible, so the history block appears only when the
        // chosen list has two or more records.
        if (recordsBeans.size() > 1) {
            helper.setGone(R.id.ll_history_leave_message, true);
        } else {
            helper.setGone(R.id.ll_history_leave_message, false);
        }

        mList.clear();
        // Example: three records while collapsed leave mList with only index 2; while expanded,
        // all three are added.
        for (int i = 0; i < recordsBeans.size(); i++) {
            if (!item.isShow()) {
                if (i == recordsBeans.size() - 1) {
                    mList.add(recordsBeans.get(i));
                }
            } else {
                mList.add(recordsBeans.get(i));
            }
        }
        // A new nested adapter is built on every bind, so the nested list always matches the
        // item's current show flag.
        rcv_history.setAdapter(new NewLeaveMessageHistoryAdapter(mContent, R.layout.item_reply_history, mList));
        helper.addOnClickListener(R.id.tv_history_list_close);
    }
}
