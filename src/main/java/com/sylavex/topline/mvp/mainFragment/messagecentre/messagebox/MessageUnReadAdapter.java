/*
 * Renders each MessageUnReadBean as a message row. convert picks the checked or unchecked icon
 * from isSelect and fills the court name, theme and time. It also registers child clicks on the
 * select area and the whole row, which reach the fragment's OnItemChildClickListener.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class MessageUnReadAdapter extends BaseQuickAdapter<MessageUnReadBean, BaseViewHolder> {
    public MessageUnReadAdapter(int layoutResId,  List data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, MessageUnReadBean item) {
        helper.setImageResource(R.id.iv_select_unread,item.isSelect?R.drawable.to_upload_selected:R.drawable.to_upload_normal);
        helper.setText(R.id.tv_court_name,item.getName())
                .setText(R.id.tv_theme,item.getTheme())
                .setText(R.id.tv_unread_time,item.getTime())
                .addOnClickListener(R.id.rl_select_message)
                .addOnClickListener(R.id.ll_message_all);
    }
}
