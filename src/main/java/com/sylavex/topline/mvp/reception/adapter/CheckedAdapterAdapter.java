/*
 * Shows one row per string. Each row has a resend tap target and a height-limited nested list of
 * past replies. Every row's nested adapter is built on the same listHistory instance, so all rows
 * display the same history entries.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CheckedAdapterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContent;
    List<String> list = new ArrayList<>();
    /**
     * A single list shared by every row's nested adapter; its contents are what each history list
     * renders.
     */
    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> listHistory = new ArrayList<>();

    public CheckedAdapterAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getAdapterPosition();
        // Taps on the resend text go to the item-child-click listener set on this adapter.
        helper.addOnClickListener(R.id.tv_message_again);
        MaxHeightRecyclerView rcv_history = helper.getView(R.id.rcv_history);
        // A new layout manager and adapter are attached on each bind because the nested list's
        // view is reused between rows.
        rcv_history.setLayoutManager(new LinearLayoutManager(mContent));
        NewLeaveMessageHistoryAdapter newLeaveMessageHistoryAdapter = new NewLeaveMessageHistoryAdapter(mContent, R.layout.item_reply_history, listHistory);
        rcv_history.setAdapter(newLeaveMessageHistoryAdapter);
    }
}
