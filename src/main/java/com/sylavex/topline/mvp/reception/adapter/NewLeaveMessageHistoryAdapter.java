/*
 * Renders one message or reply record per row: time, content and creator name. The name gets a
 * prefix, and all three texts are tinted by record type. Type "0" records are labelled as left
 * messages in one color; every other type is labelled as a reply in another. It is nested inside
 * the leave-message cards, which supply the records to show.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class NewLeaveMessageHistoryAdapter extends BaseQuickAdapter<ExecuteLeaveMessageBean.DataBean.RecordsBean, BaseViewHolder> {

    Context mContent;

    public NewLeaveMessageHistoryAdapter(Context mContent, int layoutResId, @Nullable List<ExecuteLeaveMessageBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        this.mContent = mContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteLeaveMessageBean.DataBean.RecordsBean item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_time, item.getTs())
                .setText(R.id.tv_content, item.getContent())
        ;
        // "0".equals(...) keeps a null type from throwing; a null type falls into the reply
        // branch.
        if ("0".equals(item.getType())) {
            // The "留言人：" prefix marks the message author; the creator name passes through
            // TextMessageUtils.textIsNotNull before it is appended.
            helper.setTextColor(R.id.tv_time, mContent.getResources().getColor(R.color.text_dsr_time))
                    .setTextColor(R.id.tv_content, mContent.getResources().getColor(R.color.text_dsr_time))
                    .setTextColor(R.id.tv_name, mContent.getResources().getColor(R.color.text_dsr_time))
                    .setText(R.id.tv_name, "留言人：" + TextMessageUtils.textIsNotNull(item.getCreator()));
        } else {
            // Any other type, null included, gets the "回复人：" replier prefix and the reply color.
            helper.setText(R.id.tv_name, "回复人：" + TextMessageUtils.textIsNotNull(item.getCreator()))
                    .setTextColor(R.id.tv_time, mContent.getResources().getColor(R.color.item_reply_message))
                    .setTextColor(R.id.tv_content, mContent.getResources().getColor(R.color.item_reply_message))
                    .setTextColor(R.id.tv_name, mContent.getResources().getColor(R.color.item_reply_message));
        }
    }
}
