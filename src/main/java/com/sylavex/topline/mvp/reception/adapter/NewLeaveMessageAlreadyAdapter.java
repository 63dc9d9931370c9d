/*
 * Binds the same leave-message card as NewLeaveMessageAdapter: the header comes from the first
 * record of the history or current list, and a nested NewLeaveMessageHistoryAdapter holds either
 * the last record or the whole history. It adds two visibility rules. The expand/collapse label
 * depends on history size, and a repeat-message button depends on a flag passed in through
 * setZhongbenanjian. Both the label and that button report taps through the base adapter's
 * child-click listener.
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

public class NewLeaveMessageAlreadyAdapter extends BaseQuickAdapter<LeaveMessageNewBean, BaseViewHolder> {

    Context mContent;
    List<String> list = new ArrayList<>();
    /**
     * Set by setZhongbenanjian and null until then, which leaves the repeat-message button
     * visible.
     */
    String zhongbenanjian;
    public NewLeaveMessageAlreadyAdapter(Context mContent, int layoutResId, @Nullable List<LeaveMessageNewBean> data) {
        super(layoutResId, data);
        this.mContent = mContent;
    }

    /**
     * Only rows bound afterwards see the new value; the host must refresh the adapter for rows
     * already on screen to change.
     */
    public void setZhongbenanjian (String zhongbenanjian){
        this.zhongbenanjian=zhongbenanjian;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageNewBean item) {
        int position = helper.getAdapterPosition();

        List<ExecuteLeaveMessageBean.DataBean.RecordsBean> mList = new ArrayList<>();
        List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordsBeans = new ArrayList<>();
        // Same selection as in NewLeaveMessageAdapter. Index 0 of the chosen list fills the
        // header, so that list must not be empty.
        if (item.isShow()) {
            recordsBeans = item.getRecordsHistory();
        } else {
            recordsBeans = item.getRecords();
        }

        helper.setText(R.id.tv_history_list_close, item.isShow() ? "收起历史记录" : "查看历史记录");
        helper.setText(R.id.tv_time, recordsBeans.get(0).getTs())
                .setText(R.id.tv_content, recordsBeans.get(0).getContent())
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(recordsBeans.get(0).getCreator()));
        MaxHeightRecyclerView rcv_history = helper.getView(R.id.rcv_history);
        rcv_history.setLayoutManager(new LinearLayoutManager(mContent));

        if (recordsBeans.size() > 1) {
            helper.setGone(R.id.ll_history_leave_message, true);
        } else {
            helper.setGone(R.id.ll_history_leave_message, false);
        }

        mList.clear();
        for (int i = 0; i < recordsBeans.size(); i++) {
            if (!item.isShow()) {
                if (i == recordsBeans.size() - 1) {
                    mList.add(recordsBeans.get(i));
                }
            } else {
                mList.add(recordsBeans.get(i));
            }
        }
        // The toggle label is shown only when getRecordsHistory has three or more entries,
        // whatever the show flag. getRecordsHistory must therefore be non-null even for collapsed
        // items.
        if(item.getRecordsHistory().size()>2){
            helper.setGone(R.id.tv_history_list_close,true);
        }else{
            helper.setGone(R.id.tv_history_list_close,false);
        }

        NewLeaveMessageHistoryAdapter newLeaveMessageHistoryAdapter = new NewLeaveMessageHistoryAdapter(mContent, R.layout.item_reply_history, mList);

        rcv_history.setAdapter(newLeaveMessageHistoryAdapter);
        // Turns off load-more paging on the nested list, which is handed its full record slice at
        // once.
        newLeaveMessageHistoryAdapter.setEnableLoadMore(false);


        helper.addOnClickListener(R.id.tv_history_list_close).addOnClickListener(R.id.tv_message_again);
        // Putting the literals first keeps a null flag from throwing. "1" or "2" hides the
        // repeat-message button; any other value, null included, shows it.
        if("1".equalsIgnoreCase(zhongbenanjian)||"2".equalsIgnoreCase(zhongbenanjian)){
            helper.setGone(R.id.tv_message_again,false);
        }else {
            helper.setGone(R.id.tv_message_again,true);
        }

    }
}
