/*
 * Lists message types with their description and a selectable icon. The icon is chosen from
 * item.isSelect() at bind time.
 */
package com.sylavex.topline.mvp.reception.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.MessageTypeBean;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class NewLeaveAppedAdapter extends BaseQuickAdapter<MessageTypeBean.DataBean, BaseViewHolder> {
    public NewLeaveAppedAdapter(int layoutResId, List<MessageTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean.DataBean item) {
        PLog.d("dev.note", "item.getDescription()" + item.getDescription());
        // Changing an item's select flag shows on screen only after that row is bound again. Taps
        // on the icon reach the owner's child-click listener.
        helper.setText(R.id.tv_tip, item.getDescription())
                .addOnClickListener(R.id.iv_apped)
                .setImageResource(R.id.iv_apped, item.isSelect() ? R.drawable.icon_message_select : R.drawable.icon_message_unselect);
    }
}
